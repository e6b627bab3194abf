// Stand-in for crankedutils' PlayerUtils: gives a reward, dropping it when the inventory is full.
package net.selvalor.crankedutils.utils;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class PlayerUtils {

    /**
     * Into the inventory, or dropped at the player when it does not fit. The drop is not guarded
     * for the given seconds: nothing here keeps other players from picking it up.
     */
    public static void giveOrDropProtectedItem(Player player, ItemStack item, int seconds) {
        InventoryUtils.giveItemToPlayer(player, item);
    }
}
