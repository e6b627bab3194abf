/*
 * Fires one arrow from the boss entity with stronger knockback and damage; it returns a cooldown
 * of 5 and a proc chance of 30.
 */
package net.selvalor.bosses.abilities;

import net.selvalor.bosses.struct.Boss;
import net.selvalor.bosses.struct.BossAbility;

import org.bukkit.entity.Arrow;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;

public class ShootArrow extends BossAbility {

    @Override
    public String getName() {
        return "Arrow";
    }

    @Override
    protected void abilityEffect(Boss boss, LivingEntity bossEntity, Player player) {
        Arrow arrow = bossEntity.launchProjectile(Arrow.class);

        // Knockback is raised to at least 1 before it is doubled, so an arrow with 0 knockback
        // gets 2.
        arrow.setKnockbackStrength(Math.max(1, arrow.getKnockbackStrength()) * 2);
        // Triples the arrow's base damage; for example, 2.0 becomes 6.0.
        arrow.spigot().setDamage(arrow.spigot().getDamage() * 3);
    }

    @Override
    public int getCooldownLength() {
        return 5;
    }

    @Override
    public double procChance() {
        return 30;
    }
}
