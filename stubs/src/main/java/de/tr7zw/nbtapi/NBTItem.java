// Stand-in for NBT-API's NBTItem: string tags kept in the item meta's persistent data container.
package de.tr7zw.nbtapi;

import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;

public class NBTItem {

    private final ItemStack item;

    /**
     * Works on its own copy; the caller's stack changes only if it takes getItem().
     */
    public NBTItem(ItemStack item) {
        if (item == null || item.getType() == Material.AIR) {
            throw new IllegalArgumentException("ItemStack can't be null or air");
        }
        this.item = item.clone();
    }

    public boolean hasKey(String key) {
        ItemMeta meta = item.getItemMeta();
        return meta != null && meta.getPersistentDataContainer().has(key(key), PersistentDataType.STRING);
    }

    /**
     * An absent key reads as "", as an NBT compound gives it.
     */
    public String getString(String key) {
        ItemMeta meta = item.getItemMeta();
        String value = meta == null ? null : meta.getPersistentDataContainer().get(key(key), PersistentDataType.STRING);
        return value == null ? "" : value;
    }

    public void setString(String key, String value) {
        ItemMeta meta = item.getItemMeta();
        meta.getPersistentDataContainer().set(key(key), PersistentDataType.STRING, value);
        item.setItemMeta(meta);
    }

    public ItemStack getItem() {
        return item.clone();
    }

    private static NamespacedKey key(String key) {
        return new NamespacedKey("nbtapi", key);
    }
}
