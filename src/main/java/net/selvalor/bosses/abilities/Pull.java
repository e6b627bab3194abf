/*
 * Throws every player within 6 blocks of the boss forward in the way they face and plays a sound
 * to each; it returns a cooldown of 7 and a proc chance of 50.
 */
package net.selvalor.bosses.abilities;

import net.selvalor.bosses.struct.Boss;
import net.selvalor.bosses.struct.BossAbility;

import org.bukkit.Sound;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;

public class Pull extends BossAbility {

    @Override
    public String getName() {
        return "Pull";
    }

    @Override
    protected void abilityEffect(Boss boss, LivingEntity bossEntity, Player player) {

        bossEntity
                .getNearbyEntities(6.0, 6.0, 6.0)
                .stream()
                .filter(entity -> entity instanceof Player)
                .map(entity -> (Player) entity)
                .forEach(loopPlayer -> {
                    // The facing direction times 1.2 replaces the current velocity outright, so
                    // the player moves where they look; Knockback uses -1.1 for the opposite push.
                    loopPlayer.setVelocity(loopPlayer.getLocation().getDirection().multiply(1.2));

                    loopPlayer.playSound(
                            loopPlayer.getLocation(),
                            Sound.BAT_TAKEOFF,
                            2.0f,
                            2.0f
                    );
                });
    }

    @Override
    public int getCooldownLength() {
        return 7;
    }

    @Override
    public double procChance() {
        return 50;
    }
}
