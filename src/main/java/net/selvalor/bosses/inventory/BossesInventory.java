/*
 * Builds a six-row chest menu with triumph-gui. Every click is cancelled by default. The border
 * holds grey panes, the top middle slot holds an information book and the bottom middle slot holds
 * an exit bed. The spawn eggs of registered bosses whose `showsInGui` is true are then added to
 * the free slots. Clicking an egg gives a copy only to holders of `cranked.admin`.
 */
package net.selvalor.bosses.inventory;

import dev.triumphteam.gui.guis.Gui;
import dev.triumphteam.gui.guis.GuiItem;

import java.util.Collection;
import java.util.stream.Collectors;

import net.selvalor.bosses.BossPlugin;
import net.selvalor.bosses.struct.Boss;
import net.selvalor.crankedutils.utils.CC;
import net.selvalor.crankedutils.utils.items.ItemBuilder;

import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class BossesInventory {

    private final Gui bossesInventory;

    /**
     * This field initializer runs before the constructor body, so `bosses` is already set when the
     * loop below reads it.
     */
    Collection<Boss> bosses = BossPlugin.getInstance().getBossRegister().getRegisteredBosses().values();

    public Gui getUI() {
        return bossesInventory;
    }

    public BossesInventory() {
        bossesInventory = new Gui(6, "Cranked Bosses");
        // Cancelling every click stops players from taking menu items out.
        bossesInventory.setDefaultClickAction(event -> event.setCancelled(true));

        // The border is filled before the eggs are added, so `addItem` places the eggs only in the
        // empty interior slots.
        bossesInventory.getFiller().fillBorder(new GuiItem(createFillerItem()));
        // The coordinates are (row, column): row 6, column 5 is the bottom middle slot, and it
        // replaces the filler pane there.
        bossesInventory.updateItem(6, 5, new GuiItem(createExitItem(), event -> event.getWhoClicked().closeInventory()));
        bossesInventory.updateItem(1, 5, new GuiItem(createInformationItem()));


        // Clicking an egg calls `getSpawnEgg` again, so each click adds a new egg. Players without
        // the permission get nothing.
        for (Boss boss : bosses.stream().filter(Boss::showsInGui).collect(Collectors.toList())) bossesInventory.addItem(new GuiItem(boss.getSpawnEgg(), event -> {
            if (event.getWhoClicked().hasPermission("cranked.admin")) {
                event.getWhoClicked().getInventory().addItem(boss.getSpawnEgg());
            }
        }));
    }

    private ItemStack createExitItem() {
        ItemStack item = new ItemStack(Material.BED);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(CC.translate("&cExit Bosses menu"));
        item.setItemMeta(meta);


        return item;
    }

    private ItemStack createInformationItem() {
        return new ItemBuilder(Material.BOOK, "&a&lCranked Bosses", "&7Bosses are tough AI mobs that", "&7can be fought by players to", "&7obtain high-tier loot.", "", "&7Bosses can spawn in naturally", "&7however you can also spawn them", "&7in using boss spawn eggs as shown", "&7in this inventory.").colorize().build();
    }

    private ItemStack createFillerItem() {
        // The grey colour is set through the pane's legacy data value.
        ItemStack item = new ItemStack(Material.STAINED_GLASS_PANE, 1, DyeColor.GRAY.getData());
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(CC.translate("&cCranked&fPvP"));
        item.setItemMeta(meta);

        return item;
    }

}
