// Stand-in for the Bukkit/Spigot 1.8.8 API: the sixteen dye colours with their wool data values.
package org.bukkit;

public enum DyeColor {
    WHITE, ORANGE, MAGENTA, LIGHT_BLUE, YELLOW, LIME, PINK, GRAY, SILVER, CYAN, PURPLE, BLUE, BROWN, GREEN, RED, BLACK;

    public byte getData() {
        return (byte) ordinal();
    }
}
