// Stand-in for the Bukkit/Spigot 1.8.8 API: a head's owner.
package org.bukkit.inventory.meta;

public interface SkullMeta extends ItemMeta {

    boolean hasOwner();

    String getOwner();

    boolean setOwner(String owner);

    @Override
    SkullMeta clone();
}
