/*
 * Pushes every player within 8 blocks of the boss away from the way they face and plays a sound to
 * each. abilityEffect stores the boss in a field, and the cooldown and proc chance getters read
 * that field. They give King Slime values only once the ability has fired for a KingSlime; before
 * the first effect the field is null and the default values apply.
 */
package net.selvalor.bosses.abilities;

import net.selvalor.bosses.bosses.KingSlime;
import net.selvalor.bosses.struct.Boss;
import net.selvalor.bosses.struct.BossAbility;

import org.bukkit.Sound;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;

public class Knockback extends BossAbility {

    /**
     * Holds the boss from the latest abilityEffect call, kept across calls.
     */
    private Boss boss;

    @Override
    public String getName() {
        return "Knockback";
    }

    @Override
    protected void abilityEffect(Boss boss, LivingEntity bossEntity, Player player) {
        this.boss = boss;

        bossEntity
                .getNearbyEntities(8.0, 8.0, 8.0)
                .stream()
                .filter(entity -> entity instanceof Player)
                .map(entity -> (Player) entity)
                .forEach(loopPlayer -> {
                    // The facing direction times -1.1 sends the player the opposite way from where
                    // they look, whatever side the boss is on.
                    loopPlayer.setVelocity(
                            loopPlayer
                                    .getLocation()
                                    .getDirection()
                                    .multiply(-1.1)
                    );
                    loopPlayer.playSound(
                            loopPlayer.getLocation(),
                            Sound.BAT_TAKEOFF,
                            2.0f,
                            8.0f
                    );
                });
    }

    @Override
    public int getCooldownLength() {
        // Returns 7 for a KingSlime and 12 otherwise, including while boss is still null, since
        // instanceof is false for null.
        return (this.boss instanceof KingSlime) ? 7 : 12;
    }

    @Override
    public double procChance() {
        return (this.boss instanceof KingSlime) ? 40 : 20;
    }
}
