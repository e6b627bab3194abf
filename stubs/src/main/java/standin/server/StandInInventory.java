// Stand-in server (not Minecraft): an inventory of slots; the player's kind has a held slot.
package standin.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.entity.HumanEntity;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class StandInInventory implements Inventory {

    private final InventoryHolder holder;
    private final InventoryType type;
    private final String title;
    private final ItemStack[] items;
    private final List<HumanEntity> viewers = new ArrayList<>();

    public StandInInventory(InventoryHolder holder, InventoryType type, int size, String title) {
        this.holder = holder;
        this.type = type;
        this.title = title;
        this.items = new ItemStack[size];
    }

    @Override
    public int getSize() {
        return items.length;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public InventoryType getType() {
        return type;
    }

    @Override
    public InventoryHolder getHolder() {
        return holder;
    }

    @Override
    public List<HumanEntity> getViewers() {
        return viewers;
    }

    @Override
    public ItemStack getItem(int index) {
        return items[index];
    }

    @Override
    public void setItem(int index, ItemStack item) {
        items[index] = item == null || item.getType() == Material.AIR ? null : item;
    }

    @Override
    public HashMap<Integer, ItemStack> addItem(ItemStack... stacks) {
        HashMap<Integer, ItemStack> leftover = new HashMap<>();
        for (int i = 0; i < stacks.length; i++) {
            // A null element ends in a NullPointerException at this clone, while Bukkit's addItem
            // rejects null items with an IllegalArgumentException.
            ItemStack stack = stacks[i].clone();
            for (int slot = 0; slot < items.length && stack.getAmount() > 0; slot++) {
                ItemStack here = items[slot];
                if (here != null && here.isSimilar(stack) && here.getAmount() < here.getMaxStackSize()) {
                    int moved = Math.min(stack.getAmount(), here.getMaxStackSize() - here.getAmount());
                    here.setAmount(here.getAmount() + moved);
                    stack.setAmount(stack.getAmount() - moved);
                }
            }
            for (int slot = 0; slot < items.length && stack.getAmount() > 0; slot++) {
                if (items[slot] == null) {
                    ItemStack put = stack.clone();
                    put.setAmount(Math.min(stack.getAmount(), stack.getMaxStackSize()));
                    items[slot] = put;
                    stack.setAmount(stack.getAmount() - put.getAmount());
                }
            }
            if (stack.getAmount() > 0) leftover.put(i, stack);
        }
        return leftover;
    }

    @Override
    public void remove(ItemStack item) {
        for (int slot = 0; slot < items.length; slot++) {
            if (item.equals(items[slot])) items[slot] = null;
        }
    }

    @Override
    public ItemStack[] getContents() {
        return Arrays.copyOf(items, items.length);
    }

    @Override
    public void clear() {
        Arrays.fill(items, null);
    }

    /** A player's 36 slots; the held one is one of the first nine. */
    static final class OfPlayer extends StandInInventory implements PlayerInventory {

        private int heldSlot;

        OfPlayer(HumanEntity owner) {
            super(owner, InventoryType.PLAYER, 36, "Inventory");
        }

        @Override
        public HumanEntity getHolder() {
            return (HumanEntity) super.getHolder();
        }

        @Override
        public int getHeldItemSlot() {
            return heldSlot;
        }

        @Override
        public void setHeldItemSlot(int slot) {
            if (slot < 0 || slot > 8) throw new IllegalArgumentException("Slot is not between 0 and 8 inclusive");
            this.heldSlot = slot;
        }

        @Override
        public ItemStack getItemInHand() {
            return getItem(heldSlot);
        }

        @Override
        public void setItemInHand(ItemStack stack) {
            setItem(heldSlot, stack);
        }
    }
}
