package net.selvalor.bosses;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import de.tr7zw.nbtapi.NBTItem;

import net.selvalor.bosses.struct.Boss;
import net.selvalor.bosses.struct.BossManager;
import net.selvalor.bosses.struct.BossRegister;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

import standin.server.StandInPlayer;
import standin.server.StandInServer;

/**
 * One stand-in server with the plug-in enabled for each test class. Before each test the bosses, the entities
 * other than players, regions.yml and the output are cleared; after it, the tasks still due run.
 */
public abstract class ServerBase {

    @TempDir
    protected static File dir;
    protected static final ByteArrayOutputStream OUT = new ByteArrayOutputStream();
    protected static StandInServer server;
    protected static World world;
    private static int players;

    @BeforeAll
    static void startServer() throws Exception {
        write("server.yml", "worlds: [world_outpost]");
        server = new StandInServer(dir, new PrintStream(OUT, true));
        server.getPluginManager().enablePlugin(server.getPluginManager().loadPlugin(BossPlugin.class));
        server.tick(1);
        world = server.getWorld("world");
    }

    @BeforeEach
    void clearWorld() {
        manager().killAllAliveBosses();
        world.getEntities().stream().filter(e -> !(e instanceof Player)).forEach(Entity::remove);
        new File(dir, "regions.yml").delete();
        OUT.reset();
    }

    @AfterEach
    void runDueTasks() {
        server.tick(200);
    }

    protected static void write(String name, String text) throws IOException {
        File file = new File(dir, name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    protected static String out() {
        return new String(OUT.toByteArray(), StandardCharsets.UTF_8);
    }

    /** A new player (so with no place cooldown), an op when admin. */
    protected static StandInPlayer join(boolean admin) {
        return server.join("P" + ++players, admin);
    }

    protected static BossManager manager() {
        return BossPlugin.getInstance().getBossManager();
    }

    protected static Boss boss(String id) {
        return BossRegister.getInstance().getBossFromID(id);
    }

    /** The boss spawned at the stand-in spawn, where the players join. */
    protected static LivingEntity spawn(String id) {
        return boss(id).spawnBoss(new Location(world, 0.5, 64, 0.5));
    }

    /** The boss ids of the boss eggs among the items, in their order. */
    protected static List<String> eggs(ItemStack... items) {
        return Arrays.stream(items).filter(BossAPI::isBossEgg).map(i -> new NBTItem(i).getString("boss-type")).collect(Collectors.toList());
    }

    /** How many items of that type the player holds. */
    protected static int count(StandInPlayer player, Material type) {
        return Arrays.stream(player.getInventory().getContents()).filter(i -> i != null && i.getType() == type).mapToInt(ItemStack::getAmount).sum();
    }

    /** The player right-clicks the top of the ground block at x, z with the held item. */
    protected static void rightClick(StandInPlayer player, World in, int x, int z) {
        server.getPluginManager().callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, player.getItemInHand(),
                in.getBlockAt(x, 63, z), BlockFace.UP));
    }
}
