// Stand-in for crankedutils' FactionUtils: faction warzones from regions.yml in the run folder.
package net.selvalor.crankedutils.utils;

import org.bukkit.Location;

public class FactionUtils {

    /**
     * True inside a box of regions.yml's "warzones" (format in WorldGuardUtils).
     */
    public static boolean isWarZone(Location location) {
        return WorldGuardUtils.findBox("warzones", location) != null;
    }
}
