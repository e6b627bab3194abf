// Stand-in for crankedutils' SkullUtils: player heads that carry a texture value.
package net.selvalor.crankedutils.utils.items;

import de.tr7zw.nbtapi.NBTItem;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class SkullUtils {

    /**
     * A player head (skull item, data 3) that keeps the texture value, unchanged, as its
     * "SkullTexture" string tag.
     */
    public static ItemStack getSkull(String texture) {
        NBTItem nbtItem = new NBTItem(new ItemStack(Material.SKULL_ITEM, 1, (short) 3));
        nbtItem.setString("SkullTexture", texture);
        return nbtItem.getItem();
    }
}
