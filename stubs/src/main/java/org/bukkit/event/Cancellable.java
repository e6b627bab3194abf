// Stand-in for the Bukkit/Spigot 1.8.8 API: an event that can be cancelled.
package org.bukkit.event;

public interface Cancellable {

    boolean isCancelled();

    void setCancelled(boolean cancel);
}
