// Stand-in for crankedutils' ItemBuilder: builds item stacks step by step.
package net.selvalor.crankedutils.utils.items;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import net.selvalor.crankedutils.utils.CC;

import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;

public class ItemBuilder {

    private final ItemStack item;

    public ItemBuilder(Material material) {
        this.item = new ItemStack(material);
    }

    public ItemBuilder(ItemStack item) {
        this.item = item.clone();
    }

    public ItemBuilder(Material material, int amount, short data) {
        this.item = new ItemStack(material, amount, data);
    }

    public ItemBuilder(Material material, String name, String... lore) {
        this(material);
        setName(name);
        setLore(Arrays.asList(lore));
    }

    public ItemBuilder setDurability(short durability) {
        item.setDurability(durability);
        return this;
    }

    public ItemBuilder setName(String name) {
        return editMeta(meta -> meta.setDisplayName(name));
    }

    public ItemBuilder setLore(List<String> lore) {
        return editMeta(meta -> meta.setLore(new ArrayList<>(lore)));
    }

    /**
     * Translates '&' colour codes in the name and lore set so far.
     */
    public ItemBuilder colorize() {
        return editMeta(meta -> {
            if (meta.hasDisplayName()) meta.setDisplayName(CC.translate(meta.getDisplayName()));
            if (meta.hasLore()) {
                List<String> lore = new ArrayList<>();
                for (String line : meta.getLore()) lore.add(CC.translate(line));
                meta.setLore(lore);
            }
        });
    }

    public ItemBuilder setUnbreakable(boolean unbreakable) {
        return editMeta(meta -> meta.spigot().setUnbreakable(unbreakable));
    }

    /**
     * Any level is allowed, past the enchantment's normal maximum too.
     */
    public ItemBuilder addEnchantment(Enchantment enchantment, int level) {
        return editMeta(meta -> meta.addEnchant(enchantment, level, true));
    }

    public ItemBuilder setLeatherArmorColor(Color color) {
        return editMeta(meta -> {
            if (meta instanceof LeatherArmorMeta) ((LeatherArmorMeta) meta).setColor(color);
        });
    }

    /**
     * The enchantment glint without a visible enchantment line: Unbreaking I, hidden along with
     * any other enchantments the item has.
     */
    public ItemBuilder setGlowing() {
        return editMeta(meta -> {
            meta.addEnchant(Enchantment.DURABILITY, 1, true);
            meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
        });
    }

    /**
     * A new stack on each call, so later changes to the builder do not reach stacks built before.
     */
    public ItemStack build() {
        return item.clone();
    }

    /**
     * Air has no meta, so meta changes to an air builder are skipped.
     */
    private ItemBuilder editMeta(Consumer<ItemMeta> edit) {
        ItemMeta meta = item.getItemMeta();
        if (meta != null) {
            edit.accept(meta);
            item.setItemMeta(meta);
        }
        return this;
    }
}
