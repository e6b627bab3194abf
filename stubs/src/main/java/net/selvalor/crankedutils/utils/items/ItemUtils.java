// Stand-in for crankedutils' ItemUtils: small item stack checks and changes.
package net.selvalor.crankedutils.utils.items;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class ItemUtils {

    public static boolean isAirOrNull(ItemStack item) {
        return item == null || item.getType() == Material.AIR;
    }

    /**
     * A copy with one less, or null (an empty hand) when it was the last one or no item.
     */
    public static ItemStack decreaseItemStackAmountByOne(ItemStack item) {
        if (isAirOrNull(item) || item.getAmount() <= 1) return null;
        ItemStack less = item.clone();
        less.setAmount(item.getAmount() - 1);
        return less;
    }
}
