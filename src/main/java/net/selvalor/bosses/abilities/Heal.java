/*
 * Raises both the boss entity's max health and its current health by 20, then sends a message to
 * every player within 10 blocks; it returns a cooldown of 10 and a proc chance of 25.
 */
package net.selvalor.bosses.abilities;

import net.selvalor.bosses.struct.Boss;
import net.selvalor.bosses.struct.BossAbility;
import net.selvalor.crankedutils.utils.CC;

import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;

public class Heal extends BossAbility {

    @Override
    public String getName() {
        return "Heal";
    }

    @Override
    protected void abilityEffect(Boss boss, LivingEntity bossEntity, Player player) {

        // Raise the max health first so the new health never exceeds it
        bossEntity.setMaxHealth(bossEntity.getMaxHealth() + 20);
        // Example: a boss at 150/200 becomes 170/220, so the gap between its health and its
        // maximum stays the same.
        bossEntity.setHealth(bossEntity.getHealth() + 20);

        bossEntity
                .getNearbyEntities(10.0, 10.0, 10.0)
                .stream().filter(entity -> entity instanceof Player)
                .map(entity -> (Player) entity)
                .forEach(loopPlayer -> {
                    // The prefix is the boss display name up to the first '|', followed by the
                    // heal tag.
                    loopPlayer.sendMessage(CC.translate(
                            boss.getBossDisplayName().split("\\|")[0] +
                                    "&8- &a&l[HEAL: +20HP]"
                    ));
                });
    }

    @Override
    public int getCooldownLength() {
        return 10;
    }

    @Override
    public double procChance() {
        return 25;
    }
}
