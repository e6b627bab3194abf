// Stand-in for the Bukkit/Spigot 1.8.8 API: a player's inventory with its held slot.
package org.bukkit.inventory;

import org.bukkit.entity.HumanEntity;

public interface PlayerInventory extends Inventory {

    @Override
    HumanEntity getHolder();

    int getHeldItemSlot();

    void setHeldItemSlot(int slot);

    ItemStack getItemInHand();

    void setItemInHand(ItemStack stack);
}
