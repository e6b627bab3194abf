package net.selvalor.bosses.language;

import java.io.File;
import java.util.List;

import net.selvalor.bosses.BossPlugin;

import org.apache.commons.lang.StringUtils;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Reads the language file of the data folder into the Language constants; the file is written
 * from the jar's default when it is missing. load() runs on enable and again on /cbo reload.
 */
public class LanguageHandler {

    private static final String FILE_NAME = "language.yml";

    private final BossPlugin plugin;

    public LanguageHandler(BossPlugin plugin) {
        this.plugin = plugin;
    }

    public void load() {
        File file = new File(plugin.getDataFolder(), FILE_NAME);

        // saveResource would only warn about a file that is already there, so an edited file is
        // kept.
        if (!file.exists()) {
            plugin.saveResource(FILE_NAME, false);
        }

        FileConfiguration config = YamlConfiguration.loadConfiguration(file);

        // A YAML list is a text of several lines; a number (max-bosses) is kept as its text.
        for (Language language : Language.values()) {
            Object value = config.get(language.getPath());
            language.setValue(value instanceof List ? StringUtils.join((List<?>) value, "\n") : String.valueOf(value));
        }
    }
}
