// Stand-in for loottable's LootTableAPI: loot items for each table, from loottable.yml on the class path.
package net.selvalor.loottable;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import net.selvalor.crankedutils.utils.items.ItemBuilder;
import net.selvalor.loottable.struct.LootTableType;

import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.ItemStack;

public class LootTableAPI {

    /**
     * New stacks on each call, read from the file each time.
     */
    public static List<ItemStack> getAllLootFromLootTable(LootTableType type) {
        List<ItemStack> loot = new ArrayList<>();
        ConfigurationSection table = load().getConfigurationSection(type.name());
        if (table == null) return loot;
        for (String key : table.getKeys(false)) {
            ConfigurationSection entry = table.getConfigurationSection(key);
            loot.add(new ItemBuilder(Material.valueOf(entry.getString("material")), Math.max(1, entry.getInt("amount")), (short) 0)
                    .setName(entry.getString("name")).colorize().build());
        }
        return loot;
    }

    /**
     * One item of the table picked at random, or null when the table is empty.
     */
    public static ItemStack getRandomLootItem(LootTableType type) {
        List<ItemStack> loot = getAllLootFromLootTable(type);
        return loot.isEmpty() ? null : loot.get(ThreadLocalRandom.current().nextInt(loot.size()));
    }

    private static YamlConfiguration load() {
        try (Reader reader = new InputStreamReader(LootTableAPI.class.getResourceAsStream("/loottable.yml"), StandardCharsets.UTF_8)) {
            return YamlConfiguration.loadConfiguration(reader);
        } catch (IOException e) {
            throw new IllegalStateException("loottable.yml could not be read", e);
        }
    }
}
