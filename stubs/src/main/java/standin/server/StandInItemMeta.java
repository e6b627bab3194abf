// Stand-in server (not Minecraft): item meta, with the skull and leather kinds, kept on copies.
package standin.server;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.persistence.PersistentDataContainer;
import org.bukkit.persistence.PersistentDataType;

public class StandInItemMeta implements ItemMeta {

    private String displayName;
    private List<String> lore;
    private Map<Enchantment, Integer> enchants = new LinkedHashMap<>();
    private Set<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);
    private Spigot spigot = new Spigot();
    private Data data = new Data();

    /** The meta a fresh stack of the material gets: none for air. */
    public static ItemMeta forType(Material type) {
        if (type == Material.AIR) return null;
        if (type == Material.SKULL_ITEM) return new Skull();
        return type.name().startsWith("LEATHER_") ? new Leather() : new StandInItemMeta();
    }

    @Override
    public boolean hasDisplayName() {
        return displayName != null;
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public void setDisplayName(String name) {
        this.displayName = name;
    }

    @Override
    public boolean hasLore() {
        return lore != null;
    }

    @Override
    public List<String> getLore() {
        return lore == null ? null : new ArrayList<>(lore);
    }

    @Override
    public void setLore(List<String> lore) {
        this.lore = lore == null ? null : new ArrayList<>(lore);
    }

    @Override
    public boolean hasEnchants() {
        return !enchants.isEmpty();
    }

    @Override
    public Map<Enchantment, Integer> getEnchants() {
        return new LinkedHashMap<>(enchants);
    }

    @Override
    public boolean addEnchant(Enchantment ench, int level, boolean ignoreLevelRestriction) {
        // The ignoreLevelRestriction flag is ignored here, so any level is stored, while Bukkit
        // stores a level outside the enchantment's start and maximum levels only when that flag is
        // true and otherwise returns false.
        return !Objects.equals(enchants.put(ench, level), level);
    }

    @Override
    public boolean removeEnchant(Enchantment ench) {
        return enchants.remove(ench) != null;
    }

    @Override
    public void addItemFlags(ItemFlag... itemFlags) {
        for (ItemFlag flag : itemFlags) flags.add(flag);
    }

    @Override
    public Set<ItemFlag> getItemFlags() {
        return EnumSet.copyOf(flags);
    }

    @Override
    public boolean hasItemFlag(ItemFlag flag) {
        return flags.contains(flag);
    }

    @Override
    public PersistentDataContainer getPersistentDataContainer() {
        return data;
    }

    @Override
    public Spigot spigot() {
        return spigot;
    }

    @Override
    public StandInItemMeta clone() {
        try {
            StandInItemMeta copy = (StandInItemMeta) super.clone();
            copy.lore = lore == null ? null : new ArrayList<>(lore);
            copy.enchants = new LinkedHashMap<>(enchants);
            copy.flags = EnumSet.copyOf(getItemFlags());
            copy.spigot = new Spigot();
            copy.spigot.setUnbreakable(spigot.isUnbreakable());
            copy.data = new Data();
            copy.data.values.putAll(data.values);
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    private List<Object> state() {
        return java.util.Arrays.asList(getClass(), displayName, lore, enchants, flags, spigot.isUnbreakable(), data.values, extra());
    }

    protected Object extra() {
        return null;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof StandInItemMeta && state().equals(((StandInItemMeta) o).state());
    }

    @Override
    public int hashCode() {
        return state().hashCode();
    }

    /** Name, lore size, enchantments, flags and data, short values in full and long ones cut. */
    @Override
    public String toString() {
        StringBuilder out = new StringBuilder();
        if (displayName != null) out.append("'").append(displayName).append("'");
        if (lore != null) out.append(" lore:").append(lore.size());
        enchants.forEach((e, l) -> out.append(" ").append(e.getName()).append(l));
        if (spigot.isUnbreakable()) out.append(" unbreakable");
        if (extra() != null) out.append(" ").append(extra());
        if (!data.values.isEmpty()) {
            out.append(" ").append(data.values.entrySet().stream().map(e -> e.getKey().getKey() + "=" + cut(String.valueOf(e.getValue())))
                    .collect(Collectors.joining(",", "{", "}")));
        }
        return out.toString().trim();
    }

    private static String cut(String value) {
        return value.length() > 24 ? value.substring(0, 21) + "..." : value;
    }

    /** The persistent data of one item, values kept by key. */
    static final class Data implements PersistentDataContainer {

        private final Map<NamespacedKey, Object> values = new LinkedHashMap<>();

        @Override
        public <T, Z> void set(NamespacedKey key, PersistentDataType<T, Z> type, Z value) {
            values.put(key, type.toPrimitive(value));
        }

        @Override
        public <T, Z> boolean has(NamespacedKey key, PersistentDataType<T, Z> type) {
            return type.getPrimitiveType().isInstance(values.get(key));
        }

        @Override
        public <T, Z> Z get(NamespacedKey key, PersistentDataType<T, Z> type) {
            return has(key, type) ? type.fromPrimitive(type.getPrimitiveType().cast(values.get(key))) : null;
        }

        @Override
        public void remove(NamespacedKey key) {
            values.remove(key);
        }

        @Override
        public Set<NamespacedKey> getKeys() {
            return values.keySet();
        }
    }

    static final class Skull extends StandInItemMeta implements SkullMeta {

        private String owner;

        @Override
        public boolean hasOwner() {
            return owner != null;
        }

        @Override
        public String getOwner() {
            return owner;
        }

        @Override
        public boolean setOwner(String owner) {
            // Any name is accepted and true is returned, unlike Bukkit, which returns false for an
            // owner name longer than 16 characters.
            this.owner = owner;
            return true;
        }

        @Override
        protected Object extra() {
            return owner == null ? null : "owner=" + owner;
        }

        @Override
        public Skull clone() {
            return (Skull) super.clone();
        }
    }

    static final class Leather extends StandInItemMeta implements LeatherArmorMeta {

        private Color color;

        @Override
        public Color getColor() {
            return color;
        }

        @Override
        public void setColor(Color color) {
            this.color = color;
        }

        @Override
        protected Object extra() {
            return color == null ? null : "colour=" + color;
        }

        @Override
        public Leather clone() {
            return (Leather) super.clone();
        }
    }
}
