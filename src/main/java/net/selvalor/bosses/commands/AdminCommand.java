/*
 * Admin command `/cbo` (also `/cboss` and `/cbosses`), built on the mattstudios command framework.
 * Every handler here needs the `cranked.admin` permission. With no subcommand it sends the help
 * text. `reload` reloads the language and boss config files and reports the time taken. `egg`
 * hands out a boss spawn egg. `clear` kills every live boss. The boss manager and language handler
 * are read from the plugin once, at construction.
 */
package net.selvalor.bosses.commands;

import me.mattstudios.mf.annotations.Alias;
import me.mattstudios.mf.annotations.Command;
import me.mattstudios.mf.annotations.Completion;
import me.mattstudios.mf.annotations.Default;
import me.mattstudios.mf.annotations.Optional;
import me.mattstudios.mf.annotations.Permission;
import me.mattstudios.mf.annotations.SubCommand;
import me.mattstudios.mf.annotations.WrongUsage;
import me.mattstudios.mf.base.CommandBase;

import net.selvalor.bosses.BossPlugin;
import net.selvalor.bosses.language.Language;
import net.selvalor.bosses.language.LanguageHandler;
import net.selvalor.bosses.struct.Boss;
import net.selvalor.bosses.struct.BossManager;
import net.selvalor.crankedutils.utils.InventoryUtils;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

@Command("cbo")
@Alias({"cboss", "cbosses"})
public class AdminCommand extends CommandBase {

    private final LanguageHandler languageHandler;
    private BossPlugin plugin;
    private final BossManager bossManager;

    public AdminCommand(BossPlugin plugin) {
        this.bossManager = plugin.getBossManager();
        this.languageHandler = plugin.getLanguageHandler();
        this.plugin = plugin;
    }

    @Default
    @Permission("cranked.admin")
    public void mainCommand(CommandSender sender) {
        Language.CBO_COMMAND_HELP.send(sender);
    }

    @SubCommand("reload")
    @WrongUsage("&cUsage: /cbo reload")
    @Permission("cranked.admin")
    public void reloadCommand(Player sender) {
        Language.ADMIN_RELOADING.send(sender);
        // The timer covers both reloads. If `then` is 1000 and the reload ends at 1045, `%took%`
        // becomes `45`.
        long then = System.currentTimeMillis();
        languageHandler.load();
        plugin.getBossConfigManager().reloadFiles();

        long diff = System.currentTimeMillis() - then;

        Language.ADMIN_RELOADED.send(sender, str -> str.replace("%took%", String.valueOf(diff)));
    }

    @SubCommand("egg")
    @Permission("cranked.admin")
    public void eggCommand(CommandSender sender, @Completion("#bosses") Boss boss, @Completion("#players") @Optional Player player) {
        // When no boss was resolved, the command does nothing and sends no message.
        if (boss == null) {
            return;
        }

        ItemStack spawnEgg = boss.getSpawnEgg();
        // A named target gets the egg through `addItem` and the method returns, so the sender gets
        // nothing.
        if (player != null) {
            player.getInventory().addItem(spawnEgg);
            return;
        }

        // With no target, only a player sender receives the egg; a console sender gets nothing.
        if (sender instanceof Player) {
            InventoryUtils.giveItemToPlayer((Player) sender, spawnEgg);
        }
    }

    @SubCommand("clear")
    @Permission("cranked.admin")
    public void clearCommand(CommandSender sender) {
        bossManager.killAllAliveBosses();
    }
}
