package net.selvalor.bosses;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

import net.selvalor.bosses.abilities.NoPot;
import net.selvalor.bosses.language.Language;
import net.selvalor.bosses.listeners.BossListeners;
import net.selvalor.bosses.struct.Boss;
import net.selvalor.bosses.struct.BossAbilities;
import net.selvalor.bosses.struct.BossRegister;
import net.selvalor.crankedutils.utils.CC;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import standin.server.StandInPlayer;

/** Jobs 1 to 7: enable, the commands and the menu, and (last) disable. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class CommandsTest extends ServerBase {

    /**
     * A sorted copy of the registered ids, so it can be counted and compared as a set with tab
     * completions.
     */
    private static Set<String> ids() {
        return new TreeSet<>(BossRegister.getInstance().getRegisteredBosses().keySet());
    }

    @Test
    void enableWritesTheFilesAndRegistersBossesListenersAndCommands() throws Exception {
        File data = BossPlugin.getInstance().getDataFolder();
        // language.yml was missing in the fresh data folder, so enabling wrote it byte for byte
        // from the jar's default.
        assertEquals(new String(Files.readAllBytes(new File("src/main/resources/language.yml").toPath())),
                new String(Files.readAllBytes(new File(data, "language.yml").toPath())));
        // Twelve bosses register on enable, and each gets its own file under bosses/ named after
        // its id.
        assertEquals(12, ids().size());
        for (String id : ids()) assertTrue(new File(data, "bosses/" + id + ".yml").isFile(), id);
        List<Listener> listeners = HandlerList.getRegisteredListeners(BossPlugin.getInstance()).stream()
                .map(l -> l.getListener()).collect(Collectors.toList());
        assertTrue(listeners.stream().anyMatch(l -> l instanceof BossListeners));
        assertTrue(listeners.stream().anyMatch(l -> l instanceof NoPot));
        // The brood mother minion ability is itself the listener, so the very instance held by the
        // enum must be registered.
        assertTrue(listeners.contains(BossAbilities.BROOD_MOTHER_MINION.getAbilityInstance()));
        StandInPlayer admin = join(true);
        // The cboss and cbosses labels reach the same command as cbo: the bare one prints the help
        // header and the egg one gives exactly one egg.
        admin.performCommand("cboss");
        admin.performCommand("cbosses egg warlord");
        assertTrue(out().contains("[chat -> " + admin.getName() + "] Bosses - admin commands"));
        assertEquals(1, eggs(admin.getInventory().getContents()).size());
        // Completing the first argument offers the three subcommands and nothing else.
        assertEquals(new TreeSet<>(server.tabComplete(admin, "cbo ")), new TreeSet<>(Arrays.asList("clear", "egg", "reload")));
    }

    @Test
    void bossesMenuShowsBorderBookBedAndEggs() {
        StandInPlayer player = join(false);
        player.performCommand("bosses");
        Inventory menu = player.getOpenInventory().getTopInventory();
        assertEquals(54, menu.getSize());
        assertEquals("Cranked Bosses", menu.getTitle());
        for (int slot = 0; slot < 54; slot++) {
            // The outer ring of the 6 by 9 grid is rows 0 and 5 and columns 0 and 8; slot 17, for
            // example, is 1 * 9 + 8, on the right edge.
            boolean border = slot < 9 || slot >= 45 || slot % 9 == 0 || slot % 9 == 8;
            ItemStack item = menu.getItem(slot);
            // Slots 4 and 49, the middles of the top and bottom rows, hold the book and the bed
            // instead of glass; the rest of the border is gray glass (durability 7).
            if (slot == 4) assertEquals(Material.BOOK, item.getType());
            else if (slot == 49) assertEquals(Material.BED, item.getType());
            else if (border) assertEquals("STAINED_GLASS_PANE:7", item.getType() + ":" + item.getDurability(), "slot " + slot);
        }
        Set<String> shown = BossRegister.getInstance().getBosses().stream().filter(Boss::showsInGui).map(Boss::getID).collect(Collectors.toSet());
        // The menu shows one egg per boss whose showsInGui is true; comparing as sets ignores the
        // order of the eggs.
        assertEquals(shown, new TreeSet<>(eggs(menu.getContents())));
        // Slot 10 is the first inner slot and holds an egg; a non-admin's click there or on the
        // book is cancelled and gives no item.
        player.click(10);
        player.click(4);
        assertTrue(eggs(player.getInventory().getContents()).isEmpty());
        assertTrue(out().contains("click on slot 10 cancelled") && out().contains("click on slot 4 cancelled"));
        // Clicking the bed closes the menu.
        player.click(49);
        assertNull(player.getOpenInventory());
    }

    @Test
    void adminClickOnMenuEggGetsACopy() {
        StandInPlayer admin = join(true);
        admin.performCommand("bosses");
        Inventory menu = admin.getOpenInventory().getTopInventory();
        admin.click(10);
        // An admin's click hands over an egg of the same boss, while slot 10 still holds its
        // single egg.
        assertEquals(eggs(menu.getItem(10)), eggs(admin.getInventory().getContents()));
        assertEquals(1, eggs(menu.getItem(10)).size());
    }

    @Test
    void helpIsForAdminsOnly() {
        StandInPlayer admin = join(true);
        StandInPlayer player = join(false);
        admin.performCommand("cbo");
        player.performCommand("cbo");
        for (String line : Language.CBO_COMMAND_HELP.getValue().split("\n")) {
            // Each help line is sent with its '&' codes translated; the captured output has no
            // colours, so the expected line is stripped the same way.
            assertTrue(out().contains("[chat -> " + admin.getName() + "] " + ChatColor.stripColor(CC.translate(line))), line);
        }
        // The non-admin check looks only for lines that start with the help header text.
        assertFalse(out().contains("[chat -> " + player.getName() + "] Bosses"));
    }

    @Test
    void eggGoesToTheNamedPlayerOrTheSenderAndCompletes() {
        StandInPlayer admin = join(true);
        StandInPlayer other = join(false);
        // The id is matched regardless of case, and the named player, not the sender, receives the
        // egg.
        admin.performCommand("cbo egg KingSlime " + other.getName());
        assertEquals(Arrays.asList("kingslime"), eggs(other.getInventory().getContents()));
        assertTrue(eggs(admin.getInventory().getContents()).isEmpty());
        admin.performCommand("cbo egg broodmother");
        admin.performCommand("cbo egg nosuchboss");
        // An unknown id and a non-admin sender both give nothing, so each inventory still holds
        // only its one egg.
        other.performCommand("cbo egg broodmother");
        assertEquals(Arrays.asList("broodmother"), eggs(admin.getInventory().getContents()));
        assertEquals(Arrays.asList("kingslime"), eggs(other.getInventory().getContents()));
        // The second argument completes to every registered id, the third to the online player
        // names.
        assertEquals(ids(), new TreeSet<>(server.tabComplete(admin, "cbo egg ")));
        assertTrue(server.tabComplete(admin, "cbo egg kingslime ").containsAll(Arrays.asList(admin.getName(), other.getName())));
    }

    @Test
    void reloadReadsTheLanguageAndBossFilesAgain() throws Exception {
        StandInPlayer admin = join(true);
        File data = BossPlugin.getInstance().getDataFolder();
        File language = new File(data, "language.yml");
        String before = new String(Files.readAllBytes(language.toPath()));
        // Only the reloaded message changes, so its new text proves the language file was read
        // again; the marker does the same for the King Slime's boss file.
        Files.write(language.toPath(), before.replace("Reloaded in %took% ms.", "Done after %took% ms!").getBytes());
        Files.write(new File(data, "bosses/kingslime.yml").toPath(), "marker: 7".getBytes());
        try {
            admin.performCommand("cbo reload");
        } finally {
            // Restores the file even if the command throws, so the first test's comparison with
            // the jar's default still holds in any test order.
            Files.write(language.toPath(), before.getBytes());
        }
        // The \R between the two lines requires the reloaded message to follow the reloading one
        // directly; %took% has become a whole number of milliseconds.
        assertTrue(out().matches("(?s).*\\[chat -> " + admin.getName() + "\\] Reloading\\.\\.\\.\\R"
                + "\\[chat -> " + admin.getName() + "\\] Done after \\d+ ms!.*"), out());
        assertEquals(7, BossPlugin.getInstance().getBossConfigManager().getConfig(boss("kingslime")).getInt("marker"));
        StandInPlayer player = join(false);
        // Without admin rights, reload sends nothing, not even its first message.
        player.performCommand("cbo reload");
        assertFalse(out().contains("[chat -> " + player.getName() + "] Reloading"));
    }

    @Test
    void clearRemovesEveryLiveBoss() {
        LivingEntity one = spawn("kingslime");
        LivingEntity two = spawn("warlord");
        // Sent from the console, so clear works without a player.
        server.dispatchCommand(server.getConsoleSender(), "cbo clear");
        assertTrue(one.isDead() && two.isDead());
        // Clear removes the entities from the world as well as killing them, and the manager
        // forgets them.
        assertFalse(world.getEntities().contains(one) || world.getEntities().contains(two));
        assertTrue(manager().getAllAliveBossesInfo().isEmpty());
    }

    @Test
    @Order(Integer.MAX_VALUE)
    void disableRemovesLiveBossesAndTheBossTypes() {
        LivingEntity boss = spawn("kingslime");
        // Stopping disables the plug-in, which kills the live bosses and empties the register.
        server.stop();
        assertTrue(boss.isDead());
        assertFalse(world.getEntities().contains(boss));
        assertTrue(manager().getAllAliveBossesInfo().isEmpty());
        assertTrue(BossRegister.getInstance().getRegisteredBosses().isEmpty());
    }
}
