// Stand-in for the Bukkit/Spigot 1.8.8 API: whatever can shoot a projectile.
package org.bukkit.projectiles;

public interface ProjectileSource {
}
