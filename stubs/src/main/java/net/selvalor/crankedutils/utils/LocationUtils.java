// Stand-in for crankedutils' LocationUtils: a location as readable text.
package net.selvalor.crankedutils.utils;

import org.bukkit.Location;

public class LocationUtils {

    /**
     * World name and block coordinates, e.g. "world (10, 64, -3)".
     */
    public static String locationToFancy(Location location) {
        return location.getWorld().getName() + " (" + location.getBlockX() + ", " + location.getBlockY() + ", " + location.getBlockZ() + ")";
    }
}
