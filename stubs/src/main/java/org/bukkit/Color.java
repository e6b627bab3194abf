// Stand-in for the Bukkit/Spigot 1.8.8 API: an RGB colour, as leather armour takes it.
package org.bukkit;

public final class Color {

    public static final Color GRAY = fromRGB(0x808080);
    public static final Color RED = fromRGB(0xFF0000);
    public static final Color GREEN = fromRGB(0x008000);

    private final int rgb;

    private Color(int rgb) {
        this.rgb = rgb;
    }

    public static Color fromRGB(int rgb) {
        // Drops bits above the low 24, whereas Bukkit throws for them.
        return new Color(rgb & 0xFFFFFF);
    }

    public int asRGB() {
        return rgb;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Color && ((Color) o).rgb == rgb;
    }

    @Override
    public int hashCode() {
        return rgb;
    }

    @Override
    public String toString() {
        return String.format("#%06X", rgb);
    }
}
