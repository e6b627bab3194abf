// Stand-in for the Bukkit/Spigot 1.8.8 API: an item's name, lore, enchantments and flags (and, from the newer API, its persistent data).
package org.bukkit.inventory.meta;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.persistence.PersistentDataContainer;

public interface ItemMeta extends Cloneable {

    boolean hasDisplayName();

    String getDisplayName();

    void setDisplayName(String name);

    boolean hasLore();

    List<String> getLore();

    void setLore(List<String> lore);

    boolean hasEnchants();

    Map<Enchantment, Integer> getEnchants();

    boolean addEnchant(Enchantment ench, int level, boolean ignoreLevelRestriction);

    boolean removeEnchant(Enchantment ench);

    void addItemFlags(ItemFlag... flags);

    Set<ItemFlag> getItemFlags();

    boolean hasItemFlag(ItemFlag flag);

    PersistentDataContainer getPersistentDataContainer();

    ItemMeta clone();

    Spigot spigot();

    /**
     * In Bukkit's API this class's methods throw UnsupportedOperationException until the server's
     * meta overrides them; here it keeps the flag itself.
     */
    class Spigot {

        private boolean unbreakable;

        public boolean isUnbreakable() {
            return unbreakable;
        }

        public void setUnbreakable(boolean unbreakable) {
            this.unbreakable = unbreakable;
        }
    }
}
