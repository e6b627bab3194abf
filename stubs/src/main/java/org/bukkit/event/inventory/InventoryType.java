// Stand-in for the Bukkit/Spigot 1.8.8 API: the kinds of inventory, with their slot types.
package org.bukkit.event.inventory;

public enum InventoryType {
    CHEST, DISPENSER, WORKBENCH, BREWING, PLAYER, HOPPER;

    public enum SlotType {
        CONTAINER, QUICKBAR, OUTSIDE
    }
}
