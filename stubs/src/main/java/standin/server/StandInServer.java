// Stand-in server (not Minecraft): a small in-memory server that loads plug-in jars and runs them; the tests create it in-process.
package standin.server;

import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.logging.ConsoleHandler;
import java.util.logging.Formatter;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandMap;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.SimpleCommandMap;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemFactory;
import org.bukkit.plugin.SimplePluginManager;

public class StandInServer implements Server {

    private final File runFolder;
    private final PrintStream out;
    private final Logger logger = Logger.getLogger("StandIn");
    private final SimpleCommandMap commandMap = new SimpleCommandMap();
    private final SimplePluginManager pluginManager;
    private final StandInScheduler scheduler = new StandInScheduler();
    private final Map<String, StandInWorld> worlds = new LinkedHashMap<>();
    private final Map<String, StandInPlayer> players = new LinkedHashMap<>();
    private final ItemFactory itemFactory = StandInItemMeta::forType;
    private final ConsoleCommandSender console = new Console();
    private int lastEntityId;

    /** The run folder holds plugins/ and the settings: server.yml ("worlds:" beside "world") and regions.yml. */
    public StandInServer(File runFolder, PrintStream out) {
        this.runFolder = runFolder;
        this.out = out;
        logger.setUseParentHandlers(false);
        ConsoleHandler handler = new ConsoleHandler() {
            {
                setOutputStream(out);
            }
        };
        handler.setFormatter(new Formatter() {
            @Override
            public String format(LogRecord record) {
                String thrown = record.getThrown() == null ? "" : System.lineSeparator() + stackTrace(record.getThrown());
                return "[" + record.getLevel() + "] " + ChatColor.stripColor(formatMessage(record)) + thrown + System.lineSeparator();
            }
        });
        logger.addHandler(handler);
        Bukkit.setServer(this);
        this.pluginManager = new SimplePluginManager(this, commandMap);
        worlds.put("world", new StandInWorld(this, "world"));
        YamlConfiguration settings = YamlConfiguration.loadConfiguration(new File(runFolder, "server.yml"));
        settings.getStringList("worlds").forEach(name -> worlds.putIfAbsent(name, new StandInWorld(this, name)));
    }

    private static String stackTrace(Throwable thrown) {
        java.io.StringWriter text = new java.io.StringWriter();
        thrown.printStackTrace(new java.io.PrintWriter(text));
        return text.toString().trim();
    }

    /** Loads and enables the jars of plugins/. */
    public void loadPlugins() {
        File folder = new File(runFolder, "plugins");
        folder.mkdirs();
        for (org.bukkit.plugin.Plugin plugin : pluginManager.loadPlugins(folder)) pluginManager.enablePlugin(plugin);
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) scheduler.tick();
    }

    public void stop() {
        pluginManager.disablePlugins();
        print("Server stopped");
    }

    /** A player joins at the world's spawn, standing on the ground. */
    public StandInPlayer join(String name, boolean op) {
        StandInPlayer player = new StandInPlayer(this, name, op, new Location(getWorld("world"), 0.5, StandInWorld.GROUND + 1, 0.5));
        players.put(name.toLowerCase(Locale.ROOT), player);
        ((StandInWorld) getWorld("world")).add(player);
        print("[server] " + name + " joined" + (op ? " (op)" : ""));
        return player;
    }

    int nextEntityId() {
        return ++lastEntityId;
    }

    /** What players see and hear and what the world does, without colour codes. */
    public void print(String line) {
        out.println(ChatColor.stripColor(line));
    }

    /** Found through reflection by command frameworks (matt-framework), as on a real server. */
    private CommandMap getCommandMap() {
        return commandMap;
    }

    public List<String> tabComplete(CommandSender sender, String partial) {
        return commandMap.tabComplete(sender, partial.startsWith("/") ? partial.substring(1) : partial);
    }

    @Override
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String line = commandLine.startsWith("/") ? commandLine.substring(1) : commandLine;
        if (commandMap.dispatch(sender, line)) return true;
        sender.sendMessage("Unknown command. Type \"/help\" for help.");
        return false;
    }

    @Override
    public String getName() {
        return "StandIn";
    }

    @Override
    public String getVersion() {
        return "stand-in (MC: 1.8.8)";
    }

    /** Reported as 1.14 so that triumph-gui keeps its item ids in the persistent data held here, not through NMS. */
    @Override
    public String getBukkitVersion() {
        return "1.14-R0.1-SNAPSHOT";
    }

    @Override
    public Logger getLogger() {
        return logger;
    }

    @Override
    public SimplePluginManager getPluginManager() {
        return pluginManager;
    }

    @Override
    public StandInScheduler getScheduler() {
        return scheduler;
    }

    @Override
    public World getWorld(String name) {
        return worlds.get(name);
    }

    @Override
    public List<World> getWorlds() {
        return new ArrayList<>(worlds.values());
    }

    @Override
    public File getWorldContainer() {
        return runFolder;
    }

    @Override
    public Collection<StandInPlayer> getOnlinePlayers() {
        return new ArrayList<>(players.values());
    }

    /** By exact name, else the first whose name starts with it, as Bukkit matches. */
    @Override
    public Player getPlayer(String name) {
        String lower = name.toLowerCase(Locale.ROOT);
        return players.containsKey(lower) ? players.get(lower)
                : players.values().stream().filter(p -> p.getName().toLowerCase(Locale.ROOT).startsWith(lower)).findFirst().orElse(null);
    }

    @Override
    public Player getPlayer(UUID id) {
        return players.values().stream().filter(p -> p.getUniqueId().equals(id)).findFirst().orElse(null);
    }

    @Override
    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        return new StandInInventory(owner, InventoryType.CHEST, size, title);
    }

    @Override
    public Inventory createInventory(InventoryHolder owner, InventoryType type, String title) {
        // Hopper gives 5 slots and every other type gives 9. Bukkit gives each type its own
        // default size, for example 27 for a chest.
        return new StandInInventory(owner, type, type == InventoryType.HOPPER ? 5 : 9, title);
    }

    @Override
    public ItemFactory getItemFactory() {
        return itemFactory;
    }

    @Override
    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    private final class Console implements ConsoleCommandSender {

        @Override
        public void sendMessage(String message) {
            print(message);
        }

        @Override
        public void sendMessage(String[] messages) {
            for (String message : messages) print(message);
        }

        @Override
        public Server getServer() {
            return StandInServer.this;
        }

        @Override
        public String getName() {
            return "CONSOLE";
        }

        @Override
        public boolean hasPermission(String name) {
            return true;
        }

        @Override
        public boolean isOp() {
            return true;
        }

        @Override
        public void setOp(boolean value) {
        }
    }
}
