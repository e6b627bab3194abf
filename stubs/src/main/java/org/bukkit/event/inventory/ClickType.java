// Stand-in for the Bukkit/Spigot 1.8.8 API: which button or key a click used.
package org.bukkit.event.inventory;

public enum ClickType {
    LEFT, SHIFT_LEFT, RIGHT, SHIFT_RIGHT, MIDDLE, NUMBER_KEY, DROP, UNKNOWN
}
