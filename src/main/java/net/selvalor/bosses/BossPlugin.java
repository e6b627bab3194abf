/*
 * Starts the boss plugin and shuts it down again. onEnable first loads the language handler, then
 * creates and initializes the boss register, then creates the boss manager and command manager,
 * and registers the listeners. Config file setup and command registration run in a task scheduled
 * for the next server tick, so getBossConfigManager returns null until that task has run. The
 * static instance is assigned first so other classes can reach the plugin through getInstance
 * while it is enabling.
 */
package net.selvalor.bosses;

import java.util.Locale;
import java.util.stream.Collectors;

import me.mattstudios.mf.base.CommandManager;
import me.mattstudios.mf.base.components.TypeResult;

import net.selvalor.bosses.abilities.NoPot;
import net.selvalor.bosses.commands.AdminCommand;
import net.selvalor.bosses.commands.BossesCommand;
import net.selvalor.bosses.language.LanguageHandler;
import net.selvalor.bosses.listeners.BossListeners;
import net.selvalor.bosses.struct.Boss;
import net.selvalor.bosses.struct.BossAbilities;
import net.selvalor.bosses.struct.BossManager;
import net.selvalor.bosses.struct.BossRegister;
import net.selvalor.bosses.struct.config.BossConfigManager;
import net.selvalor.crankedutils.utils.PluginUtils;

import org.bukkit.Bukkit;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class BossPlugin extends JavaPlugin {

    private static BossPlugin instance;
    private CommandManager commandManager;
    private BossRegister bossRegister;
    private BossManager bossManager;
    private LanguageHandler languageHandler;
    private BossConfigManager bossConfigManager;

    @Override
    public void onEnable() {
        // Assigned before any other subsystem is built, so any code run during enable that calls
        // BossPlugin.getInstance() gets this plugin rather than null.
        BossPlugin.instance = this;

        this.languageHandler = new LanguageHandler(this);
        this.languageHandler.load();

        this.bossRegister = new BossRegister(this);
        this.bossRegister.initialize();

        this.bossManager = new BossManager();

        this.commandManager = new CommandManager(this);

        // The minion listener is the shared ability instance itself, so the object that spawns
        // minions also handles their deaths; the cast requires that instance to implement
        // Listener.
        PluginUtils.registerListeners(this,
                new BossListeners(this),
                new NoPot(),
                (Listener) BossAbilities.BROOD_MOTHER_MINION.getAbilityInstance()
        );

        // runTask with no delay runs this block on the next tick, after enabling has finished;
        // commands become usable only after it runs.
        Bukkit.getScheduler().runTask(this, () -> {
            bossConfigManager = new BossConfigManager(this);
            bossConfigManager.setupFiles();

            registerCommandParameters();
            registerCommandCompletion();

            commandManager.register(
                    new AdminCommand(this),
                    new BossesCommand()
            );
        });
    }

    @Override
    public void onDisable() {
        // Kills the bosses that are still alive, then unregisters the registered ones; bossManager
        // and bossRegister are set in onEnable, so this relies on enable having run.
        getBossManager().killAllAliveBosses();

        this.bossRegister.unregisterAll();
    }

    private void registerCommandParameters()
    {
        // Looks up a Boss by the lowercased argument using Locale.ROOT, so "KingSlime" is looked
        // up as "kingslime"; when no ID matches, the lookup result is passed to TypeResult
        // unchanged.
        commandManager.getParameterHandler().register(Boss.class, argument -> {
            Boss boss = BossRegister.getInstance().getBossFromID(String.valueOf(argument).toLowerCase(Locale.ROOT));

            return new TypeResult(boss, argument);
        });
    }

    private void registerCommandCompletion()
    {
        // Completes "#bosses" with the ID of every registered boss; the typed input is not used to
        // filter the list.
        commandManager.getCompletionHandler().register("#bosses", input -> {

            return BossRegister.getInstance().getRegisteredBosses().values()
                    .stream()
                    .map(Boss::getID)
                    .collect(Collectors.toList());
        });
    }

    public CommandManager getCommandManager() {
        return commandManager;
    }

    public BossRegister getBossRegister() {
        return bossRegister;
    }

    public BossManager getBossManager() {
        return bossManager;
    }

    public LanguageHandler getLanguageHandler() {
        return languageHandler;
    }

    public BossConfigManager getBossConfigManager() {
        return bossConfigManager;
    }

    public static BossPlugin getInstance() {
        return instance;
    }
}
