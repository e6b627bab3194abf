// Stand-in for the Bukkit/Spigot 1.8.8 API: the entity types the plug-in and the world use, by their 1.8 names.
package org.bukkit.entity;

public enum EntityType {
    PLAYER, DROPPED_ITEM, ARROW, SPLASH_POTION, LIGHTNING,
    ZOMBIE, PIG_ZOMBIE, GIANT, SKELETON, SPIDER, CAVE_SPIDER, SLIME, BLAZE, IRON_GOLEM, WOLF
}
