/*
 * `/bosses` opens a newly built boss menu for a player sender and plays a chest-open sound to
 * them.
 */
package net.selvalor.bosses.commands;

import me.mattstudios.mf.annotations.Command;
import me.mattstudios.mf.annotations.Default;
import me.mattstudios.mf.base.CommandBase;

import net.selvalor.bosses.inventory.BossesInventory;

import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

@Command("bosses")
public class BossesCommand extends CommandBase {

    public BossesCommand() {

    }

    @Default
    public void mainCommand(CommandSender sender) {
        // Non-player senders are ignored without any reply.
        if (!(sender instanceof Player)) return;
        Player player = (Player) sender;

        // open inventory
        BossesInventory bossesInventory = new BossesInventory();
        // A new inventory is built on each call, so the menu lists the bosses registered at that
        // moment.
        bossesInventory.getUI().open(player);

        // play sound
        player.playSound(player.getLocation(), Sound.CHEST_OPEN, 2.0f, 2.0f);
    }

}
