/*
 * Damages every player within 6 blocks of the boss each time it procs, with a cooldown of 0 and a
 * proc chance of 30. Each nearby player takes 2 damage, and with a separate 0.15 roll per player
 * also takes an extra 6 first, along with a message.
 */
package net.selvalor.bosses.abilities;

import net.selvalor.bosses.struct.Boss;
import net.selvalor.bosses.struct.BossAbility;
import net.selvalor.crankedutils.utils.CC;

import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;

public class DamageTick extends BossAbility {

    @Override
    public String getName() {
        return "Damage Tick";
    }

    @Override
    protected void abilityEffect(Boss boss, LivingEntity bossEntity, Player player) {

        bossEntity
                .getNearbyEntities(6.0, 6.0, 6.0)
                .stream().filter(entity -> entity instanceof Player)
                .map(entity -> (Player) entity)
                .forEach(loopPlayer -> {

                    /*
                    15% chance to do a situational attack.
                     */
                    if (Math.random() < 0.15) {
                        // Math.random() returns a value in [0,1), so values below 0.15 give a 15%
                        // chance; the message prefix is the part of the boss display name before
                        // the first '|'.
                        loopPlayer.damage(6);

                        loopPlayer.sendMessage(CC.translate(
                                boss.getBossDisplayName().split("\\|")[0] +
                                        "&8- &c&l[TICKED: -6HP]"
                        ));
                    }

                    // Applied to every nearby player whether or not the extra hit landed, so a
                    // ticked player takes 8 in total.
                    loopPlayer.damage(2.0);
                });
    }

    @Override
    public int getCooldownLength() {
        return 0;
    }

    @Override
    public double procChance() {
        return 30;
    }
}
