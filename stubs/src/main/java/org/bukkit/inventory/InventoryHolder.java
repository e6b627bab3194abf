// Stand-in for the Bukkit/Spigot 1.8.8 API: whatever holds an inventory.
package org.bukkit.inventory;

public interface InventoryHolder {

    Inventory getInventory();
}
