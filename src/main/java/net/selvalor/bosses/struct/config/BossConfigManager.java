/*
 * Builds one BossConfig per registered boss, backed by a file under bosses/ named by the boss ID
 * and keyed by the Boss object; setup and reload apply to every entry.
 */
package net.selvalor.bosses.struct.config;

import java.util.HashMap;
import java.util.Map;

import net.selvalor.bosses.BossPlugin;
import net.selvalor.bosses.struct.Boss;

import org.bukkit.configuration.file.FileConfiguration;

public class BossConfigManager {

    private final Map<Boss, BossConfig> configs;

    public BossConfigManager(BossPlugin plugin) {
        this.configs = new HashMap<>();

        // The registry is read only here, so bosses registered later get no config.
        plugin.getBossRegister().getBosses().forEach(boss -> {
            BossConfig bossConfig = new BossConfig(plugin, "bosses/"+boss.getID()+".yml", boss);
            this.configs.put(boss, bossConfig);
        });
    }

    public void setupFiles() {
        this.configs.values().forEach(BossConfig::setupConfigFile);
    }

    public void reloadFiles() {
        this.configs.values().forEach(BossConfig::reloadConfig);
    }

    /**
     * Returns null for an unmapped boss, which makes getConfig throw NullPointerException.
     */
    public BossConfig getAbstractConfig(Boss boss) {
        return configs.get(boss);
    }

    public FileConfiguration getConfig(Boss boss) {
        return getAbstractConfig(boss).getConfig();
    }

    /**
     * Returns the live map, so caller changes alter this manager's entries.
     */
    public Map<Boss, BossConfig> getConfigs() {
        return configs;
    }
}
