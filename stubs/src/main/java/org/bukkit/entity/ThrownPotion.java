// Stand-in for the Bukkit/Spigot 1.8.8 API: a thrown potion.
package org.bukkit.entity;

public interface ThrownPotion extends Projectile {
}
