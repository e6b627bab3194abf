/*
 * Flings every player within 6 blocks of the boss upward, keeping their current motion, and plays
 * a sound to each; it returns a cooldown of 15 and a proc chance of 20.
 */
package net.selvalor.bosses.abilities;

import net.selvalor.bosses.struct.Boss;
import net.selvalor.bosses.struct.BossAbility;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;

public class Launch extends BossAbility {

    @Override
    public String getName() {
        return "Launch";
    }

    @Override
    protected void abilityEffect(Boss boss, LivingEntity bossEntity, Player player) {

        bossEntity
                .getNearbyEntities(6.0, 6.0, 6.0)
                .stream().filter(entity -> entity instanceof Player)
                .map(entity -> (Player) entity)
                .forEach(loopPlayer -> {
                    // A point 6 blocks straight above the player, used only to build the launch
                    // direction.
                    Location loc = loopPlayer.getLocation().add(0, 6, 0);

                    // The target minus the current position is (0,6,0); normalized it becomes
                    // (0,1,0), and times 3 it is (0,3,0). That is added to the current velocity,
                    // so the player's horizontal motion is kept.
                    loopPlayer.setVelocity(loopPlayer
                            .getVelocity()
                            .add(
                                    loc
                                            .toVector()
                                            .subtract(loopPlayer.getLocation().toVector())
                                            .normalize()
                                            .multiply(3)
                            ));

                    loopPlayer.playSound(
                            loopPlayer.getLocation(),
                            Sound.BAT_TAKEOFF,
                            2.0f,
                            4.0f
                    );
                });
    }

    @Override
    public int getCooldownLength() {
        return 15;
    }

    @Override
    public double procChance() {
        return 20;
    }
}
