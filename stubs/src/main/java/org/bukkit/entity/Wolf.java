// Stand-in for the Bukkit/Spigot 1.8.8 API: a wolf, which can be angry.
package org.bukkit.entity;

public interface Wolf extends LivingEntity {

    boolean isAngry();

    void setAngry(boolean angry);
}
