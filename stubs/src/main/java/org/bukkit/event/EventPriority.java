// Stand-in for the Bukkit/Spigot 1.8.8 API: the order handlers are called in, lowest first.
package org.bukkit.event;

public enum EventPriority {
    LOWEST, LOW, NORMAL, HIGH, HIGHEST, MONITOR
}
