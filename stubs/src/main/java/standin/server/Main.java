// Stand-in server (not Minecraft): starts the server in the current folder and reads console lines from standard input.
package standin.server;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Locale;

import org.bukkit.Location;
import org.bukkit.block.BlockFace;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public final class Main {

    static final String HELP = String.join(System.lineSeparator(),
            "Console words (anything else is a console command, e.g. 'cbo egg kingslime Steve'):",
            "  join <name> [op]                     a player joins, at world 0.5,64,0.5",
            "  as <player> <command...>             the player runs a command (e.g. 'as Steve bosses')",
            "  move <who> <x> <y> <z> [world] [yaw] [pitch]   a player or #entity moves there",
            "  hold <player> <slot 0-8>             the player holds that hotbar slot",
            "  rightclick <player> <x> <y> <z>      the player right-clicks that block with the held item",
            "  click <player> <slot>                the player clicks a slot of the menu they have open",
            "  hit <attacker> <target> <amount>     a player or #entity hits another",
            "  damage <who> <cause> <amount>        damage from a cause: FALL, FIRE, LAVA, MAGIC, PROJECTILE, ...",
            "  tick [n]                             n ticks pass at once (20 ticks are a second)",
            "  wait <seconds>                       real time passes (ticks run meanwhile)",
            "  entities                             every entity: id, type, name, health, effects, gear, position",
            "  inv <player>                         the player's inventory",
            "  state <player>                       the player's health, walk speed, effects, velocity, position",
            "  complete <player|console> <partial>  the tab completions of a partial command",
            "  stop                                 stop the server (the end of input does too)");

    private final StandInServer server;

    Main(StandInServer server) {
        this.server = server;
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer(new File("."), System.out);
        Main console = new Main(server);
        synchronized (server) {
            server.loadPlugins();
            server.tick(1);
        }
        server.print("Done. Type 'help' for the console words.");
        Thread ticker = new Thread(() -> {
            while (!Thread.currentThread().isInterrupted()) {
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    return;
                }
                synchronized (server) {
                    server.tick(1);
                }
            }
        }, "ticker");
        ticker.setDaemon(true);
        ticker.start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            console.handle(line);
        }
        ticker.interrupt();
        synchronized (server) {
            server.stop();
        }
    }

    /** One console line; a mistake in it is reported, and the server goes on. */
    void handle(String raw) {
        String line = raw.trim();
        if (line.isEmpty() || line.startsWith("#")) return;
        if (line.startsWith("wait ")) {
            sleep(Double.parseDouble(line.substring(5)));
            return;
        }
        synchronized (server) {
            server.print("> " + line);
            try {
                run(line.split(" +"), raw.replaceAll("^\\s+", ""));
            } catch (RuntimeException e) {
                server.print("[console] cannot do that: " + e);
            }
        }
    }

    private void run(String[] w, String raw) {
        switch (w[0].toLowerCase(Locale.ROOT)) {
            case "help": server.print(HELP); break;
            case "join": server.join(w[1], w.length > 2 && w[2].equalsIgnoreCase("op")); break;
            case "as": player(w[1]).performCommand(rest(w, 2)); break;
            case "move": move(w); break;
            case "hold": player(w[1]).getInventory().setHeldItemSlot(Integer.parseInt(w[2])); break;
            case "rightclick": rightClick(player(w[1]), w); break;
            case "click": player(w[1]).click(Integer.parseInt(w[2])); break;
            case "hit": living(w[2]).damage(Double.parseDouble(w[3]), entity(w[1])); break;
            case "damage": living(w[1]).hurt(null, DamageCause.valueOf(w[2].toUpperCase(Locale.ROOT)), Double.parseDouble(w[3])); break;
            case "tick": server.tick(w.length > 1 ? Integer.parseInt(w[1]) : 1); server.print("[server] tick " + server.getScheduler().getCurrentTick()); break;
            case "entities": server.getWorlds().forEach(world -> world.getEntities().forEach(e -> server.print("  " + ((StandInEntity) e).describe()))); break;
            case "inv": inventory(player(w[1])); break;
            case "state": server.print("  " + player(w[1]).state()); break;
            case "complete": complete(w[1], raw.split(" +", 3).length > 2 ? raw.split(" +", 3)[2] : ""); break;
            default: server.dispatchCommand(server.getConsoleSender(), String.join(" ", w));
        }
    }

    private void move(String[] w) {
        Entity entity = entity(w[1]);
        org.bukkit.World world = w.length > 5 ? server.getWorld(w[5]) : entity.getWorld();
        if (world == null) throw new IllegalArgumentException("no world " + w[5]);
        float yaw = w.length > 6 ? Float.parseFloat(w[6]) : 0;
        float pitch = w.length > 7 ? Float.parseFloat(w[7]) : 0;
        entity.teleport(new Location(world, Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]), yaw, pitch));
        server.print("[world] " + entity + " is at " + entity.getLocation());
    }

    private void rightClick(StandInPlayer player, String[] w) {
        ItemStack held = player.getItemInHand();
        server.getPluginManager().callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, held,
                player.getWorld().getBlockAt(Integer.parseInt(w[2]), Integer.parseInt(w[3]), Integer.parseInt(w[4])), BlockFace.UP));
    }

    private void inventory(StandInPlayer player) {
        ItemStack[] contents = player.getInventory().getContents();
        server.print("  " + player.getName() + " holds slot " + player.getInventory().getHeldItemSlot());
        for (int slot = 0; slot < contents.length; slot++) {
            if (contents[slot] != null) server.print("  slot " + slot + ": " + contents[slot]);
        }
    }

    /** The partial command keeps a trailing space, which asks for the next argument. */
    private void complete(String who, String partial) {
        CommandSender sender = who.equalsIgnoreCase("console") ? server.getConsoleSender() : player(who);
        server.print("  " + server.tabComplete(sender, partial));
    }

    private StandInPlayer player(String name) {
        StandInPlayer player = (StandInPlayer) server.getPlayer(name);
        if (player == null) throw new IllegalArgumentException("no player " + name);
        return player;
    }

    private StandInLiving living(String who) {
        return (StandInLiving) entity(who);
    }

    /** A player by name, or an entity by its id (with or without '#'). */
    private Entity entity(String who) {
        if (!who.replace("#", "").matches("\\d+")) return player(who);
        int id = Integer.parseInt(who.replace("#", ""));
        return server.getWorlds().stream().flatMap(world -> world.getEntities().stream())
                .filter(e -> e.getEntityId() == id).findFirst().orElseThrow(() -> new IllegalArgumentException("no entity #" + id));
    }

    private static String rest(String[] w, int from) {
        return String.join(" ", Arrays.copyOfRange(w, from, w.length));
    }

    private static void sleep(double seconds) {
        try {
            Thread.sleep((long) (seconds * 1000));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
