/*
 * Bridges Bukkit entity events and the plugin's own boss events. Raw damage and death events on
 * boss entities become BossIncomingPlayerDamageEvent, BossOutgoingPlayerDamageEvent and
 * BossDeathEvent. The handlers here then pass those to the Boss, which adjusts damage, procs
 * abilities and pays out rewards, while BossManager records per-player damage. Spawning from an
 * egg goes through Boss.spawnBoss, whose BossSpawnEvent is handled here by adding the entity to
 * the BossManager cache. The other handlers look bosses up through BossManager.
 */
package net.selvalor.bosses.listeners;

import java.util.Set;

import net.selvalor.bosses.BossAPI;
import net.selvalor.bosses.BossPlugin;
import net.selvalor.bosses.events.BossDeathEvent;
import net.selvalor.bosses.events.BossIncomingPlayerDamageEvent;
import net.selvalor.bosses.events.BossOutgoingPlayerDamageEvent;
import net.selvalor.bosses.events.BossSpawnEvent;
import net.selvalor.bosses.interfaces.WarzoneOnly;
import net.selvalor.bosses.language.Language;
import net.selvalor.bosses.struct.Boss;
import net.selvalor.bosses.struct.BossAbility;
import net.selvalor.bosses.struct.BossAttributes;
import net.selvalor.bosses.struct.BossInfo;
import net.selvalor.bosses.struct.BossManager;
import net.selvalor.crankedutils.utils.Arrow;
import net.selvalor.crankedutils.utils.CC;
import net.selvalor.crankedutils.utils.FactionUtils;
import net.selvalor.crankedutils.utils.WorldGuardUtils;
import net.selvalor.crankedutils.utils.items.ItemUtils;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class BossListeners implements Listener {

    private final BossManager bossManager;

    public BossListeners(BossPlugin plugin) {
        this.bossManager = plugin.getBossManager();
    }


    @EventHandler(priority = EventPriority.HIGH)
    public void onBossIncomingDamage(BossIncomingPlayerDamageEvent event) {
        LivingEntity bossEntity = event.getVictim();
        // onIncomingDamage runs first so the phase's damage reduction is already in the event when
        // getFinalDamage is read below.
        event.getBoss().onIncomingDamage(event.getDamageEvent(), bossEntity, event.getAttacker());
        double baseDamage = event.getDamageEvent().getFinalDamage();
        // Damage is capped at the remaining health so overkill is not credited: with 10 health
        // left, a 15-point final hit records 10.
        double damage = (bossEntity.getHealth() - baseDamage) >= 0 ? baseDamage : bossEntity.getHealth();

        bossManager.updateDamageDealtToBossByPlayer(event.getVictim(), event.getAttacker(), damage);
        // The entity's health is not lowered yet while the damage event is still being handled, so
        // the name shows the predicted value: with 10 left and 4 damage it shows 6.
        event.getBoss().updateBossDisplayNameAndHealthDisplay(bossEntity,bossEntity.getHealth() - damage);
    }

    @EventHandler(priority = EventPriority.HIGH)
    public void onBossOutgoingDamage(BossOutgoingPlayerDamageEvent event) {
        event.getBoss().onOutgoingDamage(event.getDamageEvent(), event.getAttacker(), event.getVictim());
    }

    @EventHandler
    public void onBossSpawn(BossSpawnEvent event) {
        bossManager.addBossToCache(event.getEntity(), event.getBoss());
    }

    @EventHandler(priority = EventPriority.HIGHEST)
    public void onBossDeath(BossDeathEvent event) {
        // The info is read and handleBossDeath is run while the boss is still cached; only
        // afterwards is the entry removed.
        BossInfo bossInfo = bossManager.getBossInfo(event.getEntity());
        bossInfo.getBoss().handleBossDeath(event, bossInfo);
        bossManager.removeBossFromCache(event.getEntity());
        // Each ability instance is shared by all bosses, so the dead entity's cooldown entry is
        // removed from every ability used in any phase, or it would stay in their maps.
        Set<BossAbility> abilities = bossInfo.getBoss().getBossAbilities();
        for (BossAbility bossAbility : abilities) {
            bossAbility.removeFromCooldownCache(event.getEntity());
        }
    }


    @EventHandler(priority = EventPriority.HIGH)
    public void onBossEggClick(PlayerInteractEvent event) {
        // Only right-clicks on a block get past this check, so getClickedBlock below is not null.
        if (event.getAction() != Action.RIGHT_CLICK_BLOCK) return;
        BossAPI.getBossFromEgg(event.getItem()).ifPresent(boss -> {
            // The event is cancelled for any boss egg, even when spawning is refused below, so the
            // item's own right-click use never happens.
            event.setCancelled(true);
            Location clickedLocation = event.getClickedBlock().getLocation();
            // A WarzoneOnly boss needs all three of the region "spawn_warzone", the world "world"
            // and a faction warzone; missing any one sends the same message.
            if (boss instanceof WarzoneOnly) {
                if (!WorldGuardUtils.getRegionName(clickedLocation).equals("spawn_warzone") || !clickedLocation.getWorld().getName().equals("world")) {
                    Language.SPAWN_BOSS_IN_WARZONE.send(event.getPlayer());
                    return;
                }
                if (!FactionUtils.isWarZone(clickedLocation)) {
                    Language.SPAWN_BOSS_IN_WARZONE.send(event.getPlayer());
                    return;
                }
            }
            // Every boss, warzone-only or not, also needs a region where PvP is allowed.
            if (!WorldGuardUtils.canPvPInRegion(clickedLocation)) {
                Language.SPAWN_BOSS_IN_WARZONE.send(event.getPlayer());
                return;
            }
            // The limit is read from the language value on each click and must parse as an
            // integer, or parseInt throws.
            if (bossManager.getAliveBossesAmount() >= Integer.parseInt(Language.MAX_BOSSES.getValue())) {
                Language.TOO_MANY_BOSSES.send(event.getPlayer());
                return;
            }
            if (BossAPI.isOnBossPlaceCooldown(event.getPlayer())) {
                event.getPlayer().sendMessage(CC.translate("&4&lBoss " + Arrow.arrow() + " &7You cannot place another boss egg for now"));
                return;
            }
            // The offset centres the boss on top of the clicked block. Where nothing spawns (a
            // disabled world), the player keeps the egg and gets no cooldown.
            if (boss.spawnBoss(event.getClickedBlock().getLocation().add(0.5, 1, 0.5)) == null) return;
            // The cooldown is set and one egg is taken only after a boss has actually spawned.
            BossAPI.registerBossPlaceCooldown(event.getPlayer());
            event.getPlayer().setItemInHand(ItemUtils.decreaseItemStackAmountByOne(event.getItem()));
        });
    }

    @EventHandler
    public void onBossDeath(EntityDeathEvent event) {
        if (!bossManager.isBoss(event.getEntity())) return;
        // Drops are cleared only for bosses; their rewards come from the boss's reward system when
        // BossDeathEvent is handled.
        event.getDrops().clear();
        // getKiller is null when no player made the kill; handleBossDeath checks for that before
        // counting the kill.
        Player killer = event.getEntity().getKiller();
        Boss boss = bossManager.getBoss(event.getEntity());

        BossDeathEvent bossDeathEvent = new BossDeathEvent(boss, event.getEntity(), killer);

        Bukkit.getPluginManager().callEvent(bossDeathEvent);
    }

    @EventHandler
    public void onBossDamage(EntityDamageEvent event) {
        if (!bossManager.isBoss(event.getEntity())) return;
        LivingEntity entity = (LivingEntity) event.getEntity();
        Boss boss = bossManager.getBoss(entity);
        BossAttributes attributes = boss.getAttributes();
        // Without attributes a boss has no immunities and takes damage from every cause.
        if (attributes == null) return;
        // Each immunity covers only the causes listed under it; any other cause is left untouched.
        switch (event.getCause()) {
            case FALL:
                if (attributes.isImmuneToFallDamage()) {
                    event.setCancelled(true);
                }
                break;
            case FIRE:
            case FIRE_TICK:
            case LAVA:
                if (attributes.isImmuneToFireDamage()) {
                    event.setCancelled(true);
                }
                break;
            case MAGIC:
                if (attributes.isImmuneToMagicDamage()) {
                    event.setCancelled(true);
                }
                break;
            case PROJECTILE:
                if (attributes.isImmuneToProjectileDamage()) {
                    event.setCancelled(true);
                }
                break;
        }
    }

    @EventHandler (priority = EventPriority.HIGHEST)
    public void onBossDamagedByPlayer(EntityDamageByEntityEvent event) {
        // Runs at HIGHEST and returns on cancelled events, so hits already cancelled by other
        // handlers produce no boss event and no damage credit.
        if (!bossManager.isBoss(event.getEntity())) return;
        // Only a Player as the direct damager counts; for a projectile hit the damager is the
        // projectile, so such hits raise no incoming-damage event here.
        if (!(event.getDamager() instanceof Player)) return;
        if (event.isCancelled()) return;
        Player player = (Player) event.getDamager();
        LivingEntity entity = (LivingEntity) event.getEntity();
        Boss boss = bossManager.getBoss(entity);

        BossIncomingPlayerDamageEvent bossIncomingPlayerDamageEvent = new BossIncomingPlayerDamageEvent(boss, entity, player, event);
        Bukkit.getPluginManager().callEvent(bossIncomingPlayerDamageEvent);
    }

    @EventHandler (priority = EventPriority.HIGH)
    public void onBossDamageToPlayer(EntityDamageByEntityEvent event) {
        // The outgoing event is fired only when a boss directly hits a player; the boss then
        // raises the damage by its current phase.
        if (!bossManager.isBoss(event.getDamager())) return;
        if (!(event.getEntity() instanceof Player)) return;
        Player player = (Player) event.getEntity();
        LivingEntity entity = (LivingEntity) event.getDamager();
        Boss boss = bossManager.getBoss(entity);

        BossOutgoingPlayerDamageEvent bossOutgoingPlayerDamageEvent = new BossOutgoingPlayerDamageEvent(boss, entity, player, event);
        Bukkit.getPluginManager().callEvent(bossOutgoingPlayerDamageEvent);
    }

}
