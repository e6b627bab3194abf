/*
 * Calls each ability's abilityEffect directly on its instance from BossAbilities, without going
 * through the chance and cooldown. Before every test a fresh Cerberus is spawned and two players
 * are placed. Results are read from the players, the world's entities and blocks, and the server
 * log. Delayed steps are driven with server.tick, stopping one tick short to pin down when they
 * happen. The last test uses a small counting ability to check procAbility's chance and per-boss
 * cooldown apart from any real effect.
 */
package net.selvalor.bosses.abilities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import net.selvalor.bosses.ServerBase;
import net.selvalor.bosses.struct.Boss;
import net.selvalor.bosses.struct.BossAbilities;
import net.selvalor.bosses.struct.BossAbility;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.ThrownPotion;
import org.bukkit.event.entity.PotionSplashEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.server.StandInPlayer;

/** Job 12: each ability's effect on the players near a Cerberus (3 blocks off) and not on one 20 blocks off; proc chance and cooldown. */
class AbilitiesTest extends ServerBase {

    /**
     * The boss definition passed to abilities as their Boss argument; boss is the spawned mob they
     * act from.
     */
    private Boss cerberus;
    private LivingEntity boss;
    private StandInPlayer near;
    private StandInPlayer far;

    @BeforeEach
    void placePlayers() {
        cerberus = boss("cerberus");
        boss = spawn("cerberus");
        near = join(false);
        // near stands on the +x side, facing -x (yaw 90). far is further along the same line and
        // out of reach of every effect checked here.
        near.teleport(new Location(world, 3.5, 64, 0.5, 90, 0));
        far = join(false);
        far.teleport(new Location(world, 20.5, 64, 0.5));
    }

    private static List<Entity> spawned(EntityType type) {
        // Filters the world's whole entity list by type, in the order the world returns them.
        return world.getEntities().stream().filter(e -> e.getType() == type).collect(Collectors.toList());
    }

    @Test
    void lightningStrikesAtNearPlayers() {
        ((LightningStrike) BossAbilities.LIGHTNING_STRIKE.getAbilityInstance()).abilityEffect(cerberus, boss, near);
        // Only the visual bolt is logged, at near's spot, and near keeps its full health of 20.
        assertTrue(out().contains("[world] lightning (effect only) at " + near.getLocation()));
        assertFalse(out().contains("lightning (effect only) at " + far.getLocation()));
        assertEquals(20, near.getHealth());
    }

    @Test
    void blindLastsThreeSeconds() {
        ((BroodMotherBlind) BossAbilities.BROOD_MOTHER_BLIND.getAbilityInstance()).abilityEffect(cerberus, boss, near);
        PotionEffect blind = near.getActivePotionEffects().iterator().next();
        assertEquals(PotionEffectType.BLINDNESS, blind.getType());
        // 60 ticks is 3 seconds at 20 ticks a second; amplifier 9 is level 10.
        assertEquals(60, blind.getDuration());
        assertEquals(9, blind.getAmplifier());
        assertTrue(far.getActivePotionEffects().isEmpty());
    }

    @Test
    void websFillTheAirAtNearPlayersAndGoAfterSixtyTicks() {
        // A solid block above near's feet: the web must go only at y 64, and the stone must still
        // be there after cleanup.
        world.getBlockAt(3, 65, 0).setType(Material.STONE);
        ((BroodMotherWeb) BossAbilities.BROOD_MOTHER_WEB.getAbilityInstance()).abilityEffect(cerberus, boss, near);
        assertEquals(Material.WEB, world.getBlockAt(3, 64, 0).getType());
        assertEquals(Material.AIR, world.getBlockAt(20, 64, 0).getType());
        // After 59 ticks the web is still there; the 60th tick removes it.
        server.tick(59);
        assertEquals(Material.WEB, world.getBlockAt(3, 64, 0).getType());
        server.tick(1);
        assertEquals(Material.AIR, world.getBlockAt(3, 64, 0).getType());
        assertEquals(Material.STONE, world.getBlockAt(3, 65, 0).getType());
        // Resets the shared world for later tests.
        world.getBlockAt(3, 65, 0).setType(Material.AIR);
    }

    @Test
    void minionsComeInThreesAndDropNothing() {
        ((BroodMotherMinion) BossAbilities.BROOD_MOTHER_MINION.getAbilityInstance()).abilityEffect(cerberus, boss, near);
        List<Entity> minions = spawned(EntityType.CAVE_SPIDER);
        // Three cave spiders, each with 100 health and a level-5 effect (amplifier 4).
        assertEquals(3, minions.size());
        LivingEntity minion = (LivingEntity) minions.get(0);
        assertEquals(100, minion.getHealth());
        assertEquals("Brood Minion", ChatColor.stripColor(minion.getCustomName()));
        assertEquals(4, minion.getActivePotionEffects().iterator().next().getAmplifier());
        // Killed outright; no item entity appears, so minions drop nothing.
        minion.damage(1000);
        assertTrue(minion.isDead());
        assertTrue(spawned(EntityType.DROPPED_ITEM).isEmpty());
    }

    @Test
    void treasureGoblinDropDropsLootOfTheBossTable() {
        ((TreasureGoblinLootDrop) BossAbilities.TREASURE_GOBLIN_LOOT.getAbilityInstance()).abilityEffect(cerberus, boss, near);
        // The first dropped item lies exactly at the boss's location and has a name containing
        // "Season".
        Item drop = (Item) spawned(EntityType.DROPPED_ITEM).get(0);
        assertTrue(drop.getItemStack().getItemMeta().getDisplayName().contains("Season"));
        assertEquals(boss.getLocation(), drop.getLocation());
    }

    @Test
    void trapStopsNearPlayersAndHitsThemAgainAfterFiveSeconds() {
        ((Trap) BossAbilities.TRAP.getAbilityInstance()).abilityEffect(cerberus, boss, near);
        // Walk speed 0 holds near in place, and the trap deals 4 damage, 20 to 16.
        assertEquals(0, near.getWalkSpeed());
        assertEquals(16, near.getHealth());
        assertTrue(out().contains("[title -> " + near.getName() + "] TRAPPED / Come to the Cerberus little one..."));
        // Still trapped at tick 99. Tick 100, 5 seconds in, restores the default walk speed of 0.2
        // and deals 4 more damage, 16 to 12.
        server.tick(99);
        assertEquals(0, near.getWalkSpeed());
        server.tick(1);
        assertEquals(0.2f, near.getWalkSpeed());
        assertEquals(12, near.getHealth());
        assertEquals(20, far.getHealth());
        assertEquals(0.2f, far.getWalkSpeed());
    }

    @Test
    void damageTickHitsNearPlayersForTwoOrEight() {
        ((DamageTick) BossAbilities.DAMAGE_TICK.getAbilityInstance()).abilityEffect(cerberus, boss, near);
        // The effect is random, so the chat line shows which branch ran: with TICKED, health ends
        // at 12, 8 below 20; otherwise it ends at 18, 2 below.
        boolean ticked = out().contains("[chat -> " + near.getName() + "] Cerberus - [TICKED: -6HP]");
        assertEquals(ticked ? 12 : 18, near.getHealth());
        assertEquals(20, far.getHealth());
    }

    @Test
    void healAddsTwentyToMaxAndHealth() {
        // The heal leaves max health at 1020, so Cerberus started at 1000; health goes from 500 to
        // 520.
        boss.setHealth(500);
        ((Heal) BossAbilities.HEAL.getAbilityInstance()).abilityEffect(cerberus, boss, near);
        assertEquals(1020, boss.getMaxHealth());
        assertEquals(520, boss.getHealth());
        assertTrue(out().contains("[chat -> " + near.getName() + "] Cerberus - [HEAL: +20HP]"));
        // far gets no chat message at all.
        assertFalse(out().contains("[chat -> " + far.getName() + "]"));
    }

    @Test
    void knockbackPullAndLaunchSetTheVelocity() {
        ((Knockback) BossAbilities.KNOCKBACK.getAbilityInstance()).abilityEffect(cerberus, boss, near);
        // Velocities are compared by the length of their difference with a 1e-9 tolerance.
        // Knockback sends near along +x at 1.1.
        assertEquals(0, near.getVelocity().subtract(new Vector(1.1, 0, 0)).length(), 1e-9);
        ((Pull) BossAbilities.PULL.getAbilityInstance()).abilityEffect(cerberus, boss, near);
        // Pull gives -1.2 on x, towards the boss.
        assertEquals(0, near.getVelocity().subtract(new Vector(-1.2, 0, 0)).length(), 1e-9);
        near.setVelocity(new Vector(0, 1, 0));
        ((Launch) BossAbilities.LAUNCH.getAbilityInstance()).abilityEffect(cerberus, boss, near);
        // After near is set to (0, 1, 0), Launch leaves (0, 4, 0). far, never hit, still has zero
        // velocity.
        assertEquals(0, near.getVelocity().subtract(new Vector(0, 4, 0)).length(), 1e-9);
        assertEquals(0, far.getVelocity().subtract(new Vector()).length(), 1e-9);
    }

    @Test
    void arrowIsShotFromTheBossWithTripleDamage() {
        ((ShootArrow) BossAbilities.SHOOT_ARROW.getAbilityInstance()).abilityEffect(cerberus, boss, near);
        Arrow arrow = (Arrow) spawned(EntityType.ARROW).get(0);
        assertEquals(boss, arrow.getShooter());
        // 6.0 is three times 2.0, Spigot's default arrow damage.
        assertEquals(6.0, arrow.spigot().getDamage());
    }

    @Test
    void noPotStopsTheSplashPotionsOfABlockedPlayerForFiveSeconds() {
        // Uses the NoPot object registered for PotionSplashEvent, so the block set by
        // abilityEffect is held by the same object that handles each splash.
        NoPot noPot = (NoPot) Arrays.stream(PotionSplashEvent.getHandlerList().getRegisteredListeners())
                .filter(l -> l.getListener() instanceof NoPot).findFirst().get().getListener();
        noPot.abilityEffect(cerberus, boss, near);
        assertTrue(out().contains("[title -> " + near.getName() + "] POTIONS BLOCKED / You cannot use potions for 5s"));
        PotionSplashEvent blocked = splash(near);
        // The blocked splash is cancelled, its potion entity is removed and near is told why;
        // far's splash still goes through.
        assertTrue(blocked.isCancelled() && blocked.getEntity().isDead());
        assertTrue(out().contains("[chat -> " + near.getName() + "] (!) You cannot throw potions while blocked"));
        assertFalse(splash(far).isCancelled());
        // After 100 ticks, 5 seconds, near's splashes pass again.
        server.tick(100);
        assertFalse(splash(near).isCancelled());
    }

    private static PotionSplashEvent splash(Player player) {
        // A real ThrownPotion launched by the player, with no affected entities, sent through the
        // plugin manager so every registered splash listener runs.
        PotionSplashEvent event = new PotionSplashEvent(player.launchProjectile(ThrownPotion.class), new HashMap<>());
        server.getPluginManager().callEvent(event);
        return event;
    }

    /** An ability of the given chance and cooldown that counts its casts. */
    private static final class Counting extends BossAbility {

        /**
         * A percent chance as procAbility reads it: in the test, 100 always casts and 0 never
         * does.
         */
        private final double chance;
        private final int cooldown;
        /**
         * How many times abilityEffect ran, so the test can see which procs got through.
         */
        private int casts;

        Counting(double chance, int cooldown) {
            this.chance = chance;
            this.cooldown = cooldown;
        }

        @Override
        public String getName() {
            return "Counting";
        }

        @Override
        protected void abilityEffect(Boss boss, LivingEntity bossEntity, Player player) {
            casts++;
        }

        @Override
        public int getCooldownLength() {
            return cooldown;
        }

        @Override
        public double procChance() {
            return chance;
        }
    }

    @Test
    void procNeedsTheChanceAndStartsACooldownForThatBoss() {
        // Chance 0 gives no cast and starts no cooldown, so the cooldown begins only with a cast.
        Counting never = new Counting(0, 10);
        never.procAbility(cerberus, boss, near);
        assertEquals(0, never.casts);
        assertFalse(never.isAbilityOnCooldown(boss));
        Counting always = new Counting(100, 10);
        // Chance 100: the second proc falls inside the first one's cooldown, so there is one cast.
        // The cooldown is kept per boss entity, so a warlord is not on it.
        always.procAbility(cerberus, boss, near);
        always.procAbility(cerberus, boss, near);
        assertEquals(1, always.casts);
        assertTrue(always.isAbilityOnCooldown(boss));
        assertFalse(always.isAbilityOnCooldown(spawn("warlord")));
        // With cooldown 0, back-to-back procs both cast.
        Counting noCooldown = new Counting(100, 0);
        noCooldown.procAbility(cerberus, boss, near);
        noCooldown.procAbility(cerberus, boss, near);
        assertEquals(2, noCooldown.casts);
    }
}
