// Stand-in for the Bukkit/Spigot 1.8.8 API: what holds permissions (operators hold them all).
package org.bukkit.permissions;

public interface Permissible {

    boolean hasPermission(String name);

    boolean isOp();

    void setOp(boolean value);
}
