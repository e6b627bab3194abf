// Stand-in for the Bukkit/Spigot 1.8.8 API: a skeleton, normal or wither.
package org.bukkit.entity;

public interface Skeleton extends LivingEntity {

    SkeletonType getSkeletonType();

    void setSkeletonType(SkeletonType type);

    enum SkeletonType {
        NORMAL, WITHER
    }
}
