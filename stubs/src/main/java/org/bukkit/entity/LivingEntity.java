// Stand-in for the Bukkit/Spigot 1.8.8 API: a living entity: effects, equipment, projectiles.
package org.bukkit.entity;

import java.util.Collection;

import org.bukkit.Location;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.potion.PotionEffect;
import org.bukkit.projectiles.ProjectileSource;

public interface LivingEntity extends Entity, Damageable, ProjectileSource {

    Location getEyeLocation();

    boolean addPotionEffect(PotionEffect effect);

    Collection<PotionEffect> getActivePotionEffects();

    EntityEquipment getEquipment();

    void setRemoveWhenFarAway(boolean remove);

    void setCanPickupItems(boolean pickup);

    Player getKiller();

    <T extends Projectile> T launchProjectile(Class<? extends T> projectile);
}
