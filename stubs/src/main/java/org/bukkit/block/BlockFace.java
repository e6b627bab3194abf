// Stand-in for the Bukkit/Spigot 1.8.8 API: the face of a block that was clicked.
package org.bukkit.block;

public enum BlockFace {
    NORTH, EAST, SOUTH, WEST, UP, DOWN, SELF
}
