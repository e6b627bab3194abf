// Stand-in for the Bukkit/Spigot 1.8.8 API: the marker of a class with event handlers.
package org.bukkit.event;

public interface Listener {
}
