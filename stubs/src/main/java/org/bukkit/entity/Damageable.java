// Stand-in for the Bukkit/Spigot 1.8.8 API: an entity that has health and can be damaged.
package org.bukkit.entity;

public interface Damageable extends Entity {

    void damage(double amount);

    void damage(double amount, Entity source);

    double getHealth();

    void setHealth(double health);

    double getMaxHealth();

    void setMaxHealth(double health);
}
