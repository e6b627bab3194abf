package net.selvalor.bosses.struct.config;

import java.io.File;
import java.io.IOException;

import net.selvalor.bosses.BossPlugin;
import net.selvalor.bosses.struct.Boss;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * One boss's file at the given path inside the data folder. It starts empty; nothing in the
 * plug-in reads values from it yet.
 */
public class BossConfig {

    private final BossPlugin plugin;
    private final File file;
    private FileConfiguration config;

    public BossConfig(BossPlugin plugin, String path, Boss boss) {
        this.plugin = plugin;
        this.file = new File(plugin.getDataFolder(), path);
    }

    /**
     * Creates the file and its folders when missing, then loads it.
     */
    public void setupConfigFile() {
        if (!file.exists()) {
            file.getParentFile().mkdirs();
            try {
                file.createNewFile();
            } catch (IOException e) {
                plugin.getLogger().warning("Could not create " + file.getPath() + ": " + e.getMessage());
            }
        }

        reloadConfig();
    }

    public void reloadConfig() {
        this.config = YamlConfiguration.loadConfiguration(file);
    }

    public FileConfiguration getConfig() {
        return config;
    }
}
