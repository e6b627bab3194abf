// Stand-in for the Bukkit/Spigot 1.8.8 API: enchantments, as constants of a class.
package org.bukkit.enchantments;

public class Enchantment {

    public static final Enchantment DAMAGE_ALL = new Enchantment(16, "DAMAGE_ALL");
    public static final Enchantment DURABILITY = new Enchantment(34, "DURABILITY");

    private final String name;

    protected Enchantment(int id, String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
