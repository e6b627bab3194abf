/*
 * Getters for a subtitle string, per-tick damage and cooldown length.
 */
package net.selvalor.bosses.interfaces;

public interface TrapAttributes {

    String getSubTitle();

    double getTickDamage();

    int getCooldownLength();
}
