// Stand-in for the Bukkit/Spigot 1.8.8 API: a slime, whose size can be set.
package org.bukkit.entity;

public interface Slime extends LivingEntity {

    int getSize();

    void setSize(int size);
}
