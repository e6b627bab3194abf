/*
 * Kills bosses and checks what each death hands out: crate keys to the top three King Slime
 * damagers, one key to the goblin's top damager, loot-table items by chance for the custom boss,
 * the ranked death message, the leaderboard kill and the removal of the boss. Rankings are worked
 * out from the damage each player was credited. Percentages are shares of all the credited damage,
 * offline players included.
 */
package net.selvalor.bosses;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import net.selvalor.bosses.struct.BossAbilities;
import net.selvalor.bosses.struct.BossAbility;
import net.selvalor.bosses.struct.BossRegister;
import net.selvalor.crankedcore.CrankedCore;
import net.selvalor.leaderboards.LeaderboardsAPI;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.server.StandInLiving;
import standin.server.StandInPlayer;

/** Job 11: rewards to the top one or three, crate keys or loot, the death messages, the leaderboard, the clean-up. */
class DeathTest extends ServerBase {

    @BeforeAll
    static void registerCustomBoss() {
        // JUnit runs ServerBase's @BeforeAll first, so the plug-in is enabled before the custom
        // boss registers.
        BossRegister.getInstance().register(new CustomBoss());
    }

    private static List<String> chat(Player player) {
        String prefix = "[chat -> " + player.getName() + "] ";
        // The lines of captured output addressed to that player, in order, with the prefix
        // removed.
        return Arrays.stream(out().split("\\R")).filter(l -> l.startsWith(prefix)).map(l -> l.substring(prefix.length())).collect(Collectors.toList());
    }

    private static int kills(Player player) {
        return LeaderboardsAPI.getPlayerStats(player.getUniqueId()).getBossKills();
    }

    /** Four players hit a King Slime for 85, 170, 17 and 255 + 1473 (the killing blow, capped). */
    private static StandInPlayer[] killKingSlime(LivingEntity slime) {
        StandInPlayer[] players = {join(false), join(false), join(false), join(false)};
        double[] hits = {100, 200, 20, 300, 100000};
        // Math.min makes the fourth player deal the fifth hit too; the 15% cut turns 100000 into
        // 85000, which is capped at 2000 - 527 = 1473.
        for (int i = 0; i < hits.length; i++) slime.damage(hits[i], players[Math.min(i, 3)]);
        return players;
    }

    @Test
    void topThreeGetCrateKeysAndTheKillerAKill() {
        LivingEntity slime = spawn("kingslime");
        BossAbility heal = BossAbilities.HEAL.getAbilityInstance();
        // Puts the heal ability on cooldown for this slime, so the test can show that the death
        // clears it.
        heal.updateAbilityCooldown(slime);
        StandInPlayer[] p = killKingSlime(slime);
        // The third player, with 17 of 2000, ranks fourth and gets no keys; the other three get
        // five each.
        assertEquals(Arrays.asList(5, 5, 0, 5), Arrays.stream(p).map(x -> count(x, Material.TRIPWIRE_HOOK)).collect(Collectors.toList()));
        assertEquals("Mythic Key", ChatColor.stripColor(p[3].getInventory().getItem(0).getItemMeta().getDisplayName()));
        // Only the player who dealt the killing blow gains a boss kill.
        assertEquals(Arrays.asList(0, 0, 0, 1), Arrays.stream(p).map(DeathTest::kills).collect(Collectors.toList()));
        // Rewards go straight into inventories, and nothing is dropped in the world.
        assertFalse(out().contains("[world] dropped"));
        assertFalse(manager().isBoss(slime));
        assertFalse(heal.isAbilityOnCooldown(slime));
    }

    @Test
    void rankingGoesOnlyToPlayersWithDeathMessagesOn() {
        LivingEntity slime = spawn("kingslime");
        StandInPlayer off = join(false);
        // This player turns boss death messages off before the fight.
        CrankedCore.getInstance().getCrankedUserManager().getCrankedUser(off.getUniqueId()).setBossDeathMessagesEnabled(false);
        StandInPlayer[] p = killKingSlime(slime);
        // Shares of 2000: 1728 is 86.40%, 170 is 8.50% and 85 is 4.25%. The third player's 0.85%
        // is left off the list, but that player still receives the message.
        assertEquals(Arrays.asList("King Slime has been slain! Top damage:", "#1 " + p[3].getName() + " - 86.40%",
                "#2 " + p[1].getName() + " - 8.50%", "#3 " + p[0].getName() + " - 4.25%"), chat(p[2]));
        assertTrue(chat(off).isEmpty());
    }

    @Test
    void topPlayerAloneGetsTheRewardEvenIfAnotherKills() {
        LivingEntity goblin = spawn("treasuregoblin");
        StandInPlayer top = join(false);
        StandInPlayer killer = join(false);
        goblin.damage(10, top);
        goblin.damage(10, killer);
        // The first hit is credited 10 and the killing one only the 5 health left, so the top
        // damager holds 10 of 15 (66.67%) and gets the goblin's single key, while the killer gets
        // only the kill.
        assertEquals(1, count(top, Material.TRIPWIRE_HOOK));
        assertEquals(0, count(killer, Material.TRIPWIRE_HOOK));
        assertEquals(1, kills(killer));
        assertEquals(Arrays.asList("Treasure Goblin has been slain! Top damage:", "#1 " + top.getName() + " - 66.67%"), chat(killer));
    }

    @Test
    void offlineTopDamagersAreSkipped() {
        LivingEntity goblin = spawn("treasuregoblin");
        // Created but never joined, so the server counts this player as offline.
        StandInPlayer gone = new StandInPlayer(server, "Gone", false, goblin.getLocation());
        StandInPlayer online = join(false);
        goblin.damage(10, gone);
        goblin.damage(10, online);
        // The offline top damager is passed over, and the key goes to the online one.
        assertEquals(1, count(online, Material.TRIPWIRE_HOOK));
        LivingEntity slime = spawn("kingslime");
        slime.damage(500, gone);
        StandInPlayer[] p = killKingSlime(slime);
        // Gone's 500 is credited 425, so the fourth player's last hit is capped at 2000 - 425 -
        // 527 = 1048, for 1303 in all, or 65.15%. Gone's 21.25% would rank first but is left out,
        // and the others keep their places.
        assertEquals(Arrays.asList("King Slime has been slain! Top damage:", "#1 " + p[3].getName() + " - 65.15%",
                "#2 " + p[1].getName() + " - 8.50%", "#3 " + p[0].getName() + " - 4.25%"), chat(p[2]));
    }

    @Test
    void deathWithNoDamageDealtRewardsNobody() {
        StandInPlayer player = join(false);
        LivingEntity goblin = spawn("treasuregoblin");
        ((StandInLiving) goblin).hurt(null, DamageCause.CUSTOM, 100);
        // A null damager with a custom cause kills the goblin with no damage credited; the message
        // keeps only its header, and nothing is logged as SEVERE.
        assertEquals(Arrays.asList("Treasure Goblin has been slain! Top damage:"), chat(player));
        assertFalse(out().contains("SEVERE"));
        assertFalse(manager().isBoss(goblin));
    }

    @Test
    void lootTableBossGivesLootAtItsRewardChance() {
        StandInPlayer player = join(false);
        // One hit kills the custom boss, and with a chance of 1 its only damager gets items from
        // its loot table.
        spawn("customboss").damage(1000, player);
        List<ItemStack> items = Arrays.stream(player.getInventory().getContents()).filter(Objects::nonNull).collect(Collectors.toList());
        assertFalse(items.isEmpty());
        for (ItemStack item : items) assertTrue(Arrays.asList(Material.EMERALD, Material.EXP_BOTTLE, Material.NETHER_STAR).contains(item.getType()), item.toString());
        // showDeathMessage is false, so no chat is sent, and this death adds no boss kill.
        assertTrue(chat(player).isEmpty());
        assertEquals(0, kills(player));
        // With a chance of 0 the same death gives nothing; the field stays 0 for the later tests
        // of this class.
        CustomBoss.rewardChance = 0;
        StandInPlayer unlucky = join(false);
        spawn("customboss").damage(1000, unlucky);
        assertTrue(Arrays.stream(unlucky.getInventory().getContents()).allMatch(Objects::isNull));
    }
}
