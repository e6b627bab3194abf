// Stand-in for the Bukkit/Spigot 1.8.8 API: an arrow, with Spigot's damage setting.
package org.bukkit.entity;

public interface Arrow extends Projectile {

    int getKnockbackStrength();

    void setKnockbackStrength(int knockbackStrength);

    Spigot spigot();

    class Spigot {

        private double damage = 2.0;

        public double getDamage() {
            return damage;
        }

        public void setDamage(double damage) {
            this.damage = damage;
        }
    }
}
