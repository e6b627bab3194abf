/*
 * Spawns three cave spider minions at the boss and makes sure they drop nothing when killed.
 * abilityEffect adds each spider it spawns to the minions list, and onMinionDeath, as an event
 * listener, clears a dying entity's drops only if that entity is in the list. The list is state
 * held by this instance, so only deaths seen by the same object that spawned the minions are
 * matched. It returns a cooldown of 15 and a proc chance of 10.
 */
package net.selvalor.bosses.abilities;

import java.util.ArrayList;
import java.util.List;

import net.selvalor.bosses.struct.Boss;
import net.selvalor.bosses.struct.BossAbility;
import net.selvalor.crankedutils.utils.CC;

import org.bukkit.Location;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class BroodMotherMinion extends BossAbility implements Listener {

    /**
     * A minion is removed when it dies; membership marks an entity as a minion for the drop check.
     */
    private List<LivingEntity> minions = new ArrayList<>();

    @Override
    public String getName() {
        return "Brood Mother Minion";
    }

    @Override
    protected void abilityEffect(Boss boss, LivingEntity bossEntity, Player player) {

        for (int i = 0; i < 3; i++) {

            Location location = bossEntity.getLocation();

            LivingEntity entity = (LivingEntity) bossEntity.getWorld().spawnEntity(location, EntityType.CAVE_SPIDER);

            // The server may despawn these spiders when no player is near them.
            entity.setRemoveWhenFarAway(true);
            // Max health is raised before health is set, because Bukkit rejects a health value
            // above the current maximum.
            entity.setMaxHealth(100);
            entity.setHealth(100);
            entity.setCanPickupItems(false);
            entity.setCustomNameVisible(true);
            entity.setCustomName(CC.translate("&d&lBrood Minion"));
            // An Integer.MAX_VALUE duration keeps the effect on for the minion's whole life;
            // amplifier 4 is Speed V.
            entity.addPotionEffect(
                    new PotionEffect(
                            PotionEffectType.SPEED,
                            Integer.MAX_VALUE,
                            4
                    )
            );

            this.minions.add(entity);
        }
    }

    @Override
    public int getCooldownLength() {
        return 15;
    }

    @Override
    public double procChance() {
        return 10;
    }

    @EventHandler
    public void onMinionDeath(EntityDeathEvent event) {

        // remove returns true only when the entity was a tracked minion, so other mobs that die
        // keep their drops.
        if (this.minions.remove(event.getEntity())) {
            event.getDrops().clear();
        }
    }
}
