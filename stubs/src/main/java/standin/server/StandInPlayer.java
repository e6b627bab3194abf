// Stand-in server (not Minecraft): a connected player; what the player would see and hear goes to standard output.
package standin.server;

import java.util.Locale;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class StandInPlayer extends StandInLiving implements Player {

    private final String name;
    private boolean op;
    private final StandInInventory.OfPlayer inventory = new StandInInventory.OfPlayer(this);
    private float walkSpeed = 0.2f;
    private InventoryView openView;

    public StandInPlayer(StandInServer server, String name, boolean op, Location location) {
        super(server, EntityType.PLAYER, location);
        this.name = name;
        this.op = op;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Server getServer() {
        return server;
    }

    @Override
    public boolean hasPermission(String permission) {
        // Any permission is granted to ops and refused to everyone else. Bukkit instead checks
        // each permission against the player's attachments and the permission's declared default.
        return op;
    }

    @Override
    public boolean isOp() {
        return op;
    }

    @Override
    public void setOp(boolean value) {
        this.op = value;
    }

    @Override
    public void sendMessage(String message) {
        server.print("[chat -> " + name + "] " + message);
    }

    @Override
    public void sendMessage(String[] messages) {
        for (String message : messages) sendMessage(message);
    }

    @Override
    public boolean performCommand(String command) {
        return server.dispatchCommand(this, command);
    }

    @Override
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        // Location, volume and pitch are ignored; only the sound name is printed.
        server.print("[sound -> " + name + "] " + sound);
    }

    @Override
    public void sendTitle(String title, String subtitle) {
        server.print("[title -> " + name + "] " + title + " / " + subtitle);
    }

    @Override
    public float getWalkSpeed() {
        return walkSpeed;
    }

    @Override
    public void setWalkSpeed(float value) {
        this.walkSpeed = value;
    }

    @Override
    public void updateInventory() {
    }

    @Override
    public PlayerInventory getInventory() {
        return inventory;
    }

    @Override
    public ItemStack getItemInHand() {
        return inventory.getItemInHand();
    }

    @Override
    public void setItemInHand(ItemStack item) {
        inventory.setItemInHand(item);
    }

    @Override
    public boolean isSleeping() {
        // This is fixed at false, since no sleeping state exists here.
        return false;
    }

    @Override
    public InventoryView getOpenInventory() {
        return openView;
    }

    /** Fires InventoryOpenEvent and, unless it is cancelled, shows the menu with its slots. */
    @Override
    public InventoryView openInventory(Inventory top) {
        if (openView != null) closeInventory();
        InventoryView view = new View(top);
        InventoryOpenEvent event = new InventoryOpenEvent(view);
        Bukkit.getPluginManager().callEvent(event);
        if (event.isCancelled()) return null;
        openView = view;
        top.getViewers().add(this);
        server.print("[menu -> " + name + "] opened '" + ChatColor.stripColor(top.getTitle()) + "' (" + top.getSize() + " slots)");
        for (int slot = 0; slot < top.getSize(); slot++) {
            if (top.getItem(slot) != null) server.print("  slot " + slot + ": " + top.getItem(slot));
        }
        return view;
    }

    @Override
    public void closeInventory() {
        if (openView == null) return;
        Bukkit.getPluginManager().callEvent(new InventoryCloseEvent(openView));
        openView.getTopInventory().getViewers().remove(this);
        server.print("[menu -> " + name + "] closed '" + ChatColor.stripColor(openView.getTopInventory().getTitle()) + "'");
        openView = null;
    }

    /** A left click on a slot of the open menu: unless the click is cancelled, the item moves into the player's inventory. */
    public void click(int rawSlot) {
        if (openView == null) {
            server.print("[menu -> " + name + "] no menu is open");
            return;
        }
        InventoryView view = openView;
        InventoryClickEvent event = new InventoryClickEvent(view, InventoryType.SlotType.CONTAINER, rawSlot, ClickType.LEFT, InventoryAction.PICKUP_ALL);
        ItemStack clicked = event.getCurrentItem();
        Bukkit.getPluginManager().callEvent(event);
        if (event.isCancelled()) {
            server.print("[menu -> " + name + "] click on slot " + rawSlot + " cancelled");
        } else if (clicked != null) {
            // The clicked item goes straight into the player's inventory. In Minecraft, a
            // left-click pickup puts the item on the cursor instead.
            event.getClickedInventory().setItem(event.getSlot(), null);
            inventory.addItem(clicked);
            server.print("[menu -> " + name + "] took " + clicked);
        }
    }

    @Override
    protected void die() {
        // The player comes back at once with full health and is added to the world again. In
        // Minecraft, a dead player waits on the respawn screen.
        super.die();
        setHealth(getMaxHealth());
        ((StandInWorld) getWorld()).entities.add(this);
        dead = false;
        server.print("[world] " + name + " respawned");
    }

    /** Health, walk speed, effects, velocity and position, as the console shows them. */
    public String state() {
        return String.format(Locale.ROOT, "%s walk speed %.2f velocity %s held slot %d%s", describe(), walkSpeed,
                getVelocity(), inventory.getHeldItemSlot(), openView == null ? "" : " menu '" + ChatColor.stripColor(openView.getTopInventory().getTitle()) + "'");
    }

    @Override
    public String toString() {
        return name;
    }

    private final class View extends InventoryView {

        private final Inventory top;

        View(Inventory top) {
            this.top = top;
        }

        @Override
        public Inventory getTopInventory() {
            return top;
        }

        @Override
        public Inventory getBottomInventory() {
            return inventory;
        }

        @Override
        public HumanEntity getPlayer() {
            return StandInPlayer.this;
        }

        @Override
        public InventoryType getType() {
            return top.getType();
        }
    }
}
