/*
 * Drives boss spawning through egg right-clicks and BossAPI calls on the server from ServerBase,
 * then checks the alive-boss list from manager(), the player's stack and the log read through
 * out(). holding puts a stack of a boss's spawn egg in a new player's hand. region writes YAML
 * boxes for regions.yml, which the region and warzone helpers read again on each call. said counts
 * messages in the log. Tests that change shared state, the loaded language file or the static
 * cooldown length, restore it in finally blocks so later tests see the defaults.
 */
package net.selvalor.bosses;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.tr7zw.nbtapi.NBTItem;

import java.io.File;
import java.nio.file.Files;
import java.util.regex.Pattern;

import net.selvalor.bosses.struct.BossPlaceCooldown;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Skeleton;
import org.bukkit.entity.Slime;
import org.bukkit.entity.Wolf;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;

import standin.server.StandInPlayer;

/** Job 8 and job 13's BossAPI: spawning from an egg, the egg checks in their order, the disabled worlds, odd eggs. */
class SpawnTest extends ServerBase {

    /**
     * Starts with the closing bracket of the chat prefix, so said(name + REFUSED) counts only
     * refusals sent to that player, as in "[chat -> name] This boss cannot be spawned here.".
     */
    private static final String REFUSED = "] This boss cannot be spawned here.";

    /**
     * With amount 2, one egg should be left after a spawn, so a test can check that exactly one
     * egg was used.
     */
    private static StandInPlayer holding(String id, int amount) {
        StandInPlayer player = join(false);
        ItemStack egg = boss(id).getSpawnEgg();
        egg.setAmount(amount);
        player.setItemInHand(egg);
        return player;
    }

    /**
     * YAML for one named box, indented as regions.yml expects: two spaces for the name and four
     * for its fields. The box covers blocks -10..10 on x and z and 0..255 in height, so clicks at
     * (0, 0) fall inside. extra must carry its own four-space indent and newline, as in "    pvp:
     * false\n".
     */
    private static String region(String name, String world, String extra) {
        return "  " + name + ":\n    world: " + world + "\n    min: [-10, 0, -10]\n    max: [10, 255, 10]\n" + extra;
    }

    /**
     * Pattern.quote keeps "]" and "." literal. The limit -1 keeps trailing empty parts, so a match
     * at the very end still counts: "aXbX" split on X gives "a", "b" and "", length 3, so 2
     * matches.
     */
    private static int said(String text) {
        return out().split(Pattern.quote(text), -1).length - 1;
    }

    @Test
    void eggSpawnsTheBossOnTheBlockAndIsUsedUp() {
        StandInPlayer player = holding("kingslime", 2);
        rightClick(player, world, 0, 0);
        assertEquals(1, manager().getAllAliveBossesInfo().size());
        LivingEntity boss = manager().getAllAliveBossesInfo().iterator().next().getLivingEntity();
        assertEquals(EntityType.SLIME, boss.getType());
        // The boss stands at the centre of block (0, 64, 0), hence the .5 on x and z.
        assertEquals(new Location(world, 0.5, 64, 0.5), boss.getLocation());
        assertEquals(2000, boss.getHealth());
        assertEquals(2000, boss.getMaxHealth());
        assertEquals("King Slime | 2000/2000", ChatColor.stripColor(boss.getCustomName()));
        assertTrue(boss.isCustomNameVisible());
        assertEquals(Material.DIAMOND_HELMET, boss.getEquipment().getHelmet().getType());
        assertEquals(Material.DIAMOND_BOOTS, boss.getEquipment().getBoots().getType());
        assertTrue(boss.getActivePotionEffects().stream().anyMatch(e -> e.getType() == PotionEffectType.FIRE_RESISTANCE));
        // The world logs the spawn sound at the boss's own position.
        assertTrue(out().contains("[world] sound SLIME_WALK at world 0.50,64,0.50"));
        assertEquals(8, ((Slime) boss).getSize());
        assertEquals(1, player.getItemInHand().getAmount());
        assertTrue(BossAPI.isBossEgg(player.getItemInHand()));
    }

    @Test
    void onlyARightClickOnABlockSpawns() {
        StandInPlayer player = holding("kingslime", 1);
        // A left click on the top face of (0, 63, 0) with the egg in hand spawns no boss and
        // leaves the egg.
        server.getPluginManager().callEvent(new PlayerInteractEvent(player, Action.LEFT_CLICK_BLOCK, player.getItemInHand(),
                world.getBlockAt(0, 63, 0), BlockFace.UP));
        assertTrue(manager().getAllAliveBossesInfo().isEmpty());
        assertEquals(1, player.getItemInHand().getAmount());
    }

    @Test
    void bossesDoTheirOwnSetup() {
        // spawn returns the living entity, so each boss's own setup is checked on the mob itself:
        // Cerberus as a wither skeleton, the werewolf as an angry wolf.
        assertEquals(Skeleton.SkeletonType.WITHER, ((Skeleton) spawn("cerberus")).getSkeletonType());
        assertTrue(((Wolf) spawn("crazedwerewolf")).isAngry());
    }

    @Test
    void warzoneOnlyBossNeedsSpawnWarzoneInWorldAndAFactionWarzone() throws Exception {
        StandInPlayer player = holding("gauntlet", 1);
        // First click, before this test writes regions.yml: refused.
        rightClick(player, world, 0, 0);
        // A spawn_warzone region covers the click's world but there is no warzones section, so the
        // click is still refused.
        write("regions.yml", "regions:\n" + region("spawn_warzone", "world", ""));
        rightClick(player, world, 0, 0);
        // Both boxes exist, but in world_outpost, and the click is there too: the third refusal.
        write("regions.yml", "regions:\n" + region("spawn_warzone", "world_outpost", "") + "warzones:\n" + region("wz", "world_outpost", ""));
        rightClick(player, server.getWorld("world_outpost"), 0, 0);
        // All three clicks were refused; none spawned a boss and none used the egg.
        assertEquals(3, said(player.getName() + REFUSED));
        assertTrue(manager().getAllAliveBossesInfo().isEmpty());
        assertEquals(1, player.getItemInHand().getAmount());
        // With spawn_warzone and a warzone box both covering the click in world, the same egg now
        // spawns.
        write("regions.yml", "regions:\n" + region("spawn_warzone", "world", "") + "warzones:\n" + region("wz", "world", ""));
        rightClick(player, world, 0, 0);
        assertEquals(1, manager().getAllAliveBossesInfo().size());
    }

    @Test
    void noBossWhereThereIsNoPvPAndNoCooldownThen() throws Exception {
        StandInPlayer player = holding("kingslime", 1);
        // A region with PvP off covers the click. The refusal neither starts the place cooldown
        // nor uses the egg.
        write("regions.yml", "regions:\n" + region("safe", "world", "    pvp: false\n"));
        rightClick(player, world, 0, 0);
        assertEquals(1, said(player.getName() + REFUSED));
        assertTrue(manager().getAllAliveBossesInfo().isEmpty());
        assertFalse(BossAPI.isOnBossPlaceCooldown(player));
        assertEquals(1, player.getItemInHand().getAmount());
    }

    @Test
    void maxBossesComesFromTheLanguageFileAndIsCheckedBeforeTheCooldown() throws Exception {
        File language = new File(BossPlugin.getInstance().getDataFolder(), "language.yml");
        String before = new String(Files.readAllBytes(language.toPath()));
        // Relies on language.yml holding the exact text "max-bosses: 5"; the reload sets the limit
        // to 1 in the loaded handler.
        Files.write(language.toPath(), before.replace("max-bosses: 5", "max-bosses: 1").getBytes());
        BossPlugin.getInstance().getLanguageHandler().load();
        // The file is restored at once, so only the loaded values differ, and the load in finally
        // brings 5 back.
        Files.write(language.toPath(), before.getBytes());
        try {
            // Warlord fills the single slot. The player is also on cooldown, yet only the
            // max-bosses message appears, so that check runs first.
            spawn("warlord");
            StandInPlayer player = holding("kingslime", 1);
            BossAPI.registerBossPlaceCooldown(player);
            rightClick(player, world, 0, 0);
            assertTrue(out().contains("[chat -> " + player.getName() + "] There are too many bosses alive right now."));
            assertFalse(out().contains("You cannot place another boss egg"));
            assertEquals(1, manager().getAllAliveBossesInfo().size());
        } finally {
            BossPlugin.getInstance().getLanguageHandler().load();
        }
    }

    @Test
    void eachPlayerHasAPlaceCooldownOfTheConfiguredLength() {
        // first gets two eggs, so its second click can be refused by the cooldown while an egg is
        // still in hand.
        StandInPlayer first = holding("kingslime", 2);
        StandInPlayer second = holding("kingslime", 1);
        rightClick(first, world, 0, 0);
        rightClick(first, world, 0, 0);
        // second has a cooldown of its own, so its click spawns although first is blocked: 2
        // bosses.
        rightClick(second, world, 0, 0);
        assertTrue(out().contains("[chat -> " + first.getName() + "] Boss » You cannot place another boss egg for now"), out());
        assertEquals(1, first.getItemInHand().getAmount());
        assertEquals(2, manager().getAllAliveBossesInfo().size());
        // The cooldown length is a static shared by all tests. At 0, one player can place twice in
        // a row; finally restores 5.
        BossPlaceCooldown.BOSS_PLACE_COOLDOWN_TIME = 0;
        try {
            StandInPlayer third = holding("kingslime", 2);
            rightClick(third, world, 0, 0);
            rightClick(third, world, 0, 0);
            // Both eggs were used, so the hand is empty. Four bosses are now alive, below the
            // max-bosses of 5.
            assertNull(third.getItemInHand());
        } finally {
            BossPlaceCooldown.BOSS_PLACE_COOLDOWN_TIME = 5;
        }
    }

    @Test
    void disabledWorldsSpawnNothing() {
        World outpost = server.getWorld("world_outpost");
        StandInPlayer player = holding("kingslime", 1);
        // In world_outpost the click is ignored with no cooldown, and spawnBoss there returns null
        // and adds no entity.
        rightClick(player, outpost, 0, 0);
        assertEquals(1, player.getItemInHand().getAmount());
        assertFalse(BossAPI.isOnBossPlaceCooldown(player));
        assertNull(boss("kingslime").spawnBoss(new Location(outpost, 0.5, 64, 0.5)));
        assertTrue(outpost.getEntities().isEmpty());
        assertTrue(manager().getAllAliveBossesInfo().isEmpty());
    }

    @Test
    void bossApiTellsEggsAndCooldowns() {
        ItemStack egg = boss("broodmother").getSpawnEgg();
        // Both overloads, on an ItemStack and on an NBTItem, accept the egg, and getBossFromEgg
        // gives an Optional holding the same Boss.
        assertTrue(BossAPI.isBossEgg(egg) && BossAPI.isBossEgg(new NBTItem(egg)));
        assertEquals(boss("broodmother"), BossAPI.getBossFromEgg(egg).get());
        NBTItem other = new NBTItem(egg);
        other.setString("cosmicData", "other");
        ItemStack plain = new ItemStack(Material.MONSTER_EGG);
        // The egg with its cosmicData tag changed, an untagged MONSTER_EGG and null all fail as
        // boss eggs, and none of them yields a boss.
        assertFalse(BossAPI.isBossEgg(other.getItem()) || BossAPI.isBossEgg(other) || BossAPI.isBossEgg(plain) || BossAPI.isBossEgg((ItemStack) null));
        assertFalse(BossAPI.getBossFromEgg(plain).isPresent() || BossAPI.getBossFromEgg(other.getItem()).isPresent());
        StandInPlayer player = join(false);
        // The place cooldown is false for a new player and true right after
        // registerBossPlaceCooldown.
        assertFalse(BossAPI.isOnBossPlaceCooldown(player));
        BossAPI.registerBossPlaceCooldown(player);
        assertTrue(BossAPI.isOnBossPlaceCooldown(player));
    }

    @Test
    void eggOfAnUnregisteredBossThrowsAndSpawnsNothing() {
        NBTItem egg = new NBTItem(boss("kingslime").getSpawnEgg());
        // A real egg whose boss-type names no registered boss: getBossFromEgg throws
        // NullPointerException rather than returning an empty Optional.
        egg.setString("boss-type", "nosuchboss");
        assertThrows(NullPointerException.class, () -> BossAPI.getBossFromEgg(egg.getItem()));
        StandInPlayer player = join(false);
        player.setItemInHand(egg.getItem());
        // The server catches the listener's exception and logs it as SEVERE, so the click spawns
        // nothing and the egg stays.
        rightClick(player, world, 0, 0);
        assertTrue(out().contains("[SEVERE] Could not pass event PlayerInteractEvent"), out());
        assertTrue(manager().getAllAliveBossesInfo().isEmpty());
        assertEquals(1, player.getItemInHand().getAmount());
    }
}
