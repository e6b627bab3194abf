// Stand-in for the Bukkit/Spigot 1.8.8 API: the block and item types that the plug-in, its loot and the world use.
package org.bukkit;

public enum Material {
    AIR, STONE, GRASS, DIRT, OBSIDIAN, WEB, STAINED_GLASS, STAINED_GLASS_PANE,
    BED(1), BOOK, ENCHANTED_BOOK(1), MONSTER_EGG, SKULL_ITEM, TRIPWIRE_HOOK,
    DIAMOND, EMERALD, GOLDEN_APPLE, ENDER_PEARL(16), EXP_BOTTLE, NETHER_STAR, GHAST_TEAR,
    STRING, SPIDER_EYE, ROTTEN_FLESH, BONE, SLIME_BALL, BLAZE_ROD, IRON_INGOT, GOLD_NUGGET, ARROW, POTION(1),
    DIAMOND_SWORD(1), DIAMOND_AXE(1), GOLD_AXE(1),
    DIAMOND_HELMET(1), DIAMOND_CHESTPLATE(1), DIAMOND_LEGGINGS(1), DIAMOND_BOOTS(1),
    GOLD_HELMET(1), GOLD_BOOTS(1), LEATHER_CHESTPLATE(1), LEATHER_LEGGINGS(1), LEATHER_BOOTS(1);

    private final int maxStack;

    Material() {
        this(64);
    }

    Material(int maxStack) {
        this.maxStack = maxStack;
    }

    public int getMaxStackSize() {
        return maxStack;
    }
}
