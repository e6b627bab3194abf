// Stand-in for crankedutils' InventoryUtils: gives an item to a player.
package net.selvalor.crankedutils.utils;

import net.selvalor.crankedutils.utils.items.ItemUtils;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class InventoryUtils {

    /**
     * Into the inventory; what does not fit is dropped at the player's feet.
     */
    public static void giveItemToPlayer(Player player, ItemStack item) {
        if (ItemUtils.isAirOrNull(item)) return;
        Location location = player.getLocation();
        for (ItemStack left : player.getInventory().addItem(item).values()) {
            location.getWorld().dropItemNaturally(location, left);
        }
    }
}
