/*
 * Plays a lightning strike effect on each player within 6 blocks of the boss; it returns a
 * cooldown of 3 and a proc chance of 12.
 */
package net.selvalor.bosses.abilities;

import net.selvalor.bosses.struct.Boss;
import net.selvalor.bosses.struct.BossAbility;

import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;

public class LightningStrike extends BossAbility {

    @Override
    public String getName() {
        return "Lightning Strike";
    }

    @Override
    protected void abilityEffect(Boss boss, LivingEntity bossEntity, Player player) {
        // strikeLightningEffect shows only the visual and sound, with no damage or fire, unlike
        // strikeLightning.
        bossEntity
                .getNearbyEntities(6.0, 6.0, 6.0)
                .stream().filter(entity -> entity instanceof Player)
                .map(entity -> (Player) entity)
                .forEach(loopPlayer ->
                        loopPlayer
                                .getLocation()
                                .getWorld()
                                .strikeLightningEffect(loopPlayer.getLocation())
                );
    }

    @Override
    public int getCooldownLength() {
        return 3;
    }

    @Override
    public double procChance() {
        return 12;
    }
}
