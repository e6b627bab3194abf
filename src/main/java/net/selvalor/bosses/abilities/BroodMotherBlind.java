/*
 * Blinds every player within 6 blocks on each axis of the boss entity when it procs, ignoring the
 * player argument; it returns a cooldown of 7 and a proc chance of 15.
 */
package net.selvalor.bosses.abilities;

import net.selvalor.bosses.struct.Boss;
import net.selvalor.bosses.struct.BossAbility;

import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class BroodMotherBlind extends BossAbility {

    @Override
    public String getName() {
        return "Brood Mother Blind";
    }

    @Override
    protected void abilityEffect(Boss boss, LivingEntity bossEntity, Player player) {

        bossEntity
                .getNearbyEntities(6, 6, 6)
                .stream().filter(entity -> entity instanceof Player)
                .map(entity -> (Player) entity)
                .forEach(loopPlayer -> {
                    // A duration of 60 ticks is 3 seconds at 20 ticks per second, amplifier 9 is
                    // level 10, and the true flag marks the effect as ambient.
                    loopPlayer.addPotionEffect(
                            new PotionEffect(
                                    PotionEffectType.BLINDNESS,
                                    60,
                                    9,
                                    true
                            )
                    );
                });
    }

    @Override
    public int getCooldownLength() {
        return 7;
    }

    @Override
    public double procChance() {
        return 15;
    }
}
