// Stand-in for crankedutils' WorldGuardUtils: region name and PvP flag from regions.yml in the run folder.
package net.selvalor.crankedutils.utils;

import java.io.File;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.YamlConfiguration;

/*
 * regions.yml, in the server's run folder (Bukkit.getWorldContainer()), read again on each call:
 *
 * regions:                  # named regions, as WorldGuard keeps them
 *   spawn_warzone:
 *     world: world
 *     min: [-100, 0, -100]  # block corners, both inclusive, in any order
 *     max: [100, 255, 100]
 *     pvp: true             # optional, true when left out
 * warzones:                 # faction warzone boxes, as Factions keeps them
 *   spawn:
 *     world: world
 *     min: [-100, 0, -100]
 *     max: [100, 255, 100]
 *
 * Where boxes overlap, the first one listed wins, so list inner regions before outer ones. With no
 * file, or outside every region, a location is in "__global__", where PvP is allowed, and in no
 * warzone.
 */
public class WorldGuardUtils {

    public static final String GLOBAL_REGION = "__global__";

    public static String getRegionName(Location location) {
        ConfigurationSection region = findBox("regions", location);
        return region == null ? GLOBAL_REGION : region.getName();
    }

    public static boolean canPvPInRegion(Location location) {
        ConfigurationSection region = findBox("regions", location);
        return region == null || region.getBoolean("pvp", true);
    }

    /**
     * The first box under the given top-level key of regions.yml that holds the location's block,
     * or null.
     */
    static ConfigurationSection findBox(String group, Location location) {
        File file = new File(Bukkit.getWorldContainer(), "regions.yml");
        if (!file.isFile()) return null;
        ConfigurationSection boxes = YamlConfiguration.loadConfiguration(file).getConfigurationSection(group);
        if (boxes == null) return null;
        int[] block = {location.getBlockX(), location.getBlockY(), location.getBlockZ()};
        for (String name : boxes.getKeys(false)) {
            ConfigurationSection box = boxes.getConfigurationSection(name);
            if (box != null && contains(box, location.getWorld().getName(), block)) return box;
        }
        return null;
    }

    private static boolean contains(ConfigurationSection box, String world, int[] block) {
        List<Integer> min = box.getIntegerList("min");
        List<Integer> max = box.getIntegerList("max");
        if (!world.equals(box.getString("world")) || min.size() < 3 || max.size() < 3) return false;
        for (int i = 0; i < 3; i++) {
            if (block[i] < Math.min(min.get(i), max.get(i)) || block[i] > Math.max(min.get(i), max.get(i))) return false;
        }
        return true;
    }
}
