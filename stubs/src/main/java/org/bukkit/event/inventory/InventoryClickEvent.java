// Stand-in for the Bukkit/Spigot 1.8.8 API: a click on a slot of an open inventory view (raw slots count the top inventory first).
package org.bukkit.event.inventory;

import org.bukkit.event.HandlerList;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends InventoryInteractEvent {

    private static final HandlerList handlers = new HandlerList();
    private final int rawSlot;
    private final InventoryAction action;

    public InventoryClickEvent(InventoryView view, InventoryType.SlotType type, int slot, ClickType click, InventoryAction action) {
        super(view);
        this.rawSlot = slot;
        this.action = action;
    }

    public int getRawSlot() {
        return rawSlot;
    }

    public InventoryAction getAction() {
        return action;
    }

    public Inventory getClickedInventory() {
        if (rawSlot < 0) return null;
        int top = getView().getTopInventory().getSize();
        return rawSlot < top ? getView().getTopInventory() : getView().getBottomInventory();
    }

    /**
     * Bottom slots are found by plain subtraction here; Bukkit reorders player slots, so under a
     * 27-slot chest, raw 54 gives 27 here but hotbar 0 there.
     */
    public int getSlot() {
        int top = getView().getTopInventory().getSize();
        return rawSlot < top ? rawSlot : rawSlot - top;
    }

    public ItemStack getCurrentItem() {
        Inventory clicked = getClickedInventory();
        return clicked == null ? null : clicked.getItem(getSlot());
    }

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }
}
