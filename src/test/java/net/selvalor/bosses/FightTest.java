/*
 * Checks the fight rules on live bosses. Player hits are cut by the phase reduction, credited and
 * shown in the name, while boss hits on players are raised. Phases are chosen by health and give
 * their effects once, credited damage stops at the health left, damage causes pass or are blocked
 * as the attributes say, and the four boss events reach listeners. The phase numbers come from
 * CustomBoss, whose 100 health makes health values read as percentages, and from the King Slime's
 * 2000.
 */
package net.selvalor.bosses;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import net.selvalor.bosses.events.BossDeathEvent;
import net.selvalor.bosses.events.BossIncomingPlayerDamageEvent;
import net.selvalor.bosses.events.BossOutgoingPlayerDamageEvent;
import net.selvalor.bosses.events.BossSpawnEvent;
import net.selvalor.bosses.struct.BossInfo;
import net.selvalor.bosses.struct.BossRegister;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.server.StandInLiving;
import standin.server.StandInPlayer;

/** Jobs 9, 10 and 13's events: hits both ways, phases, the damage credit, immunities. */
class FightTest extends ServerBase {

    @BeforeAll
    static void registerCustomBoss() {
        // Runs after ServerBase's @BeforeAll, so the plug-in is already enabled.
        BossRegister.getInstance().register(new CustomBoss());
    }

    private static boolean has(LivingEntity entity, PotionEffectType type) {
        // True when any active effect has that type, whatever its level or duration.
        return entity.getActivePotionEffects().stream().anyMatch(e -> e.getType() == type);
    }

    /** The health the hit took from the boss, which first gets that health. */
    private static double hitAt(LivingEntity boss, double health, StandInPlayer player) {
        // Setting the health first makes the phase depend on the given value, not on earlier hits.
        boss.setHealth(health);
        boss.damage(10, player);
        return health - boss.getHealth();
    }

    @Test
    void playerHitIsReducedCreditedAndNamedAndBossHitIsRaised() {
        LivingEntity boss = spawn("kingslime");
        StandInPlayer player = join(false);
        // The King Slime's phase-one cut is 15%: 100 takes 85 health and credits 85.
        boss.damage(100, player);
        assertEquals(1915, boss.getHealth(), 1e-9);
        assertEquals(85, manager().getBossInfo(boss).getDamageDealtByPlayer(player), 1e-9);
        // The name shows the health left over the maximum.
        assertEquals("King Slime | 1915/2000", ChatColor.stripColor(boss.getCustomName()));
        player.damage(1, boss);
        // A hit of 1 on the player is raised to 3.5, taking the player from 20 to 16.5.
        assertEquals(16.5, player.getHealth(), 1e-9);
    }

    @Test
    void eachHitGivesThePhaseAbilitiesAProcAttempt() {
        LivingEntity goblin = spawn("treasuregoblin");
        // Two hits of 1 leave the goblin alive, and each gives the phase abilities one attempt.
        goblin.damage(1, join(false));
        goblin.damage(1, join(false));
        List<Item> drops = world.getEntities().stream().filter(e -> e instanceof Item).map(e -> (Item) e).collect(Collectors.toList());
        // clearWorld removed every item before the test, so both drops come from these two hits;
        // each attempt dropped one.
        assertEquals(2, drops.size());
        assertTrue(Arrays.asList(Material.OBSIDIAN, Material.GHAST_TEAR, Material.ENCHANTED_BOOK).contains(drops.get(0).getItemStack().getType()));
    }

    @Test
    void hitsCancelledByOthersAreNotCredited() {
        LivingEntity boss = spawn("kingslime");
        StandInPlayer player = join(false);
        // Registered under the plug-in and never removed; it cancels only this player's hits, and
        // each join makes a new player, so later tests are not affected.
        server.getPluginManager().registerEvents(new Listener() {
            @EventHandler
            public void on(EntityDamageByEntityEvent event) {
                event.setCancelled(event.getDamager() == player);
            }
        }, BossPlugin.getInstance());
        boss.damage(10, player);
        // A cancelled hit adds no credit and leaves the name at full health.
        assertEquals(0, manager().getBossInfo(boss).getDamageDealtByPlayer(player));
        assertEquals("King Slime | 2000/2000", ChatColor.stripColor(boss.getCustomName()));
    }

    @Test
    void phaseThresholdsPickTheReductionAndTheIncrease() {
        LivingEntity boss = spawn("customboss");
        StandInPlayer player = join(false);
        // At 51 phase one cuts 10 to 9; at 50 phase two cuts it to 8, as it still does at 26; at
        // 25 phase three cuts it to 6.
        assertEquals(9, hitAt(boss, 51, player), 1e-9);
        assertEquals(8, hitAt(boss, 50, player), 1e-9);
        assertEquals(8, hitAt(boss, 26, player), 1e-9);
        assertEquals(6, hitAt(boss, 25, player), 1e-9);
        // The last hit left the boss at 19, in phase three, so a hit of 1 becomes 4 and takes the
        // player from 20 to 16.
        player.damage(1, boss);
        assertEquals(16, player.getHealth(), 1e-9);
        boss.setHealth(80);
        // At 80 the boss is back in phase one, so the hit doubles to 2 and takes the player from
        // 16 to 14.
        player.damage(1, boss);
        assertEquals(14, player.getHealth(), 1e-9);
    }

    @Test
    void phaseEffectsComeOnceOnEachPhaseChange() {
        LivingEntity boss = spawn("customboss");
        StandInPlayer player = join(false);
        hitAt(boss, 100, player);
        // Moving from phase one to phase two gives slowness.
        hitAt(boss, 50, player);
        assertTrue(has(boss, PotionEffectType.SLOW));
        LivingEntity other = spawn("customboss");
        // A second boss entering phase two gets its own slowness, so the phase is kept for each
        // entity.
        hitAt(other, 50, player);
        assertTrue(has(other, PotionEffectType.SLOW));
        // Ten ticks outlast the 5-tick slowness, so it has worn off.
        server.tick(10);
        hitAt(boss, 45, player);
        // Another hit within phase two does not give the effect again.
        assertTrue(boss.getActivePotionEffects().isEmpty());
        hitAt(boss, 25, player);
        // Entering phase three gives that phase's effect.
        assertTrue(has(boss, PotionEffectType.FAST_DIGGING));
    }

    @Test
    void creditedDamageIsCappedAtTheHealthLeft() {
        LivingEntity goblin = spawn("treasuregoblin");
        BossInfo info = manager().getBossInfo(goblin);
        StandInPlayer player = join(false);
        goblin.damage(10, player);
        goblin.damage(10, player);
        // The second hit of 10 is credited only the 5 health left, so 15 in all.
        assertEquals(15, info.getDamageDealtByPlayer(player), 1e-9);
    }

    @Test
    void immunitiesCancelDamageAsTheAttributesSay() {
        StandInLiving slime = (StandInLiving) spawn("kingslime");
        StandInLiving custom = (StandInLiving) spawn("customboss");
        List<String> taken = new ArrayList<>();
        for (DamageCause cause : Arrays.asList(DamageCause.FALL, DamageCause.FIRE, DamageCause.FIRE_TICK, DamageCause.LAVA, DamageCause.MAGIC, DamageCause.PROJECTILE, DamageCause.CONTACT)) {
            for (StandInLiving boss : Arrays.asList(slime, custom)) {
                double before = boss.getHealth();
                // hurt with no damager tests the cause alone; 5 is far below either boss's health,
                // so both bosses survive the whole loop.
                boss.hurt(null, cause, 5);
                if (boss.getHealth() < before) taken.add(cause + (boss == slime ? " slime" : " custom"));
            }
        }
        // Causes in loop order, slime before custom: the slime takes only CONTACT; the custom boss
        // lets fire, fire tick, lava and magic through, as its attributes set; neither takes FALL
        // or PROJECTILE.
        assertEquals(Arrays.asList("FIRE custom", "FIRE_TICK custom", "LAVA custom", "MAGIC custom", "CONTACT slime", "CONTACT custom"), taken);
    }

    @Test
    void listenersSeeTheFourBossEvents() {
        List<Event> seen = new ArrayList<>();
        // Collects the events in the order they are fired.
        server.getPluginManager().registerEvents(new Listener() {
            @EventHandler
            public void on(BossSpawnEvent event) {
                seen.add(event);
            }

            @EventHandler
            public void on(BossIncomingPlayerDamageEvent event) {
                seen.add(event);
            }

            @EventHandler
            public void on(BossOutgoingPlayerDamageEvent event) {
                seen.add(event);
            }

            @EventHandler
            public void on(BossDeathEvent event) {
                seen.add(event);
            }
        }, BossPlugin.getInstance());
        LivingEntity goblin = spawn("treasuregoblin");
        StandInPlayer player = join(false);
        // The goblin hits the player first, so the outgoing event comes before the incoming one.
        player.damage(1, goblin);
        // 20 is more than the 15 the goblin can take, so this hit kills it and the death event
        // follows.
        goblin.damage(20, player);
        assertEquals(4, seen.size());
        BossSpawnEvent spawned = (BossSpawnEvent) seen.get(0);
        assertTrue(spawned.getBoss() == boss("treasuregoblin") && spawned.getEntity() == goblin);
        BossOutgoingPlayerDamageEvent out = (BossOutgoingPlayerDamageEvent) seen.get(1);
        assertTrue(out.getAttacker() == goblin && out.getVictim() == player && out.getDamageEvent().getEntity() == player);
        BossIncomingPlayerDamageEvent in = (BossIncomingPlayerDamageEvent) seen.get(2);
        // The incoming event's damage event still holds the 20 dealt, not the 15 that was
        // credited.
        assertTrue(in.getVictim() == goblin && in.getAttacker() == player && in.getDamageEvent().getDamage() == 20);
        BossDeathEvent death = (BossDeathEvent) seen.get(3);
        assertTrue(death.getEntity() == goblin && death.getKiller() == player);
        // The death event carries the registered Boss instance itself.
        assertSame(boss("treasuregoblin"), death.getBoss());
    }
}
