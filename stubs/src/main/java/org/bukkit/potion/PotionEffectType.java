// Stand-in for the Bukkit/Spigot 1.8.8 API: potion effect types, as constants of a class.
package org.bukkit.potion;

public class PotionEffectType {

    public static final PotionEffectType SPEED = new PotionEffectType(1, "SPEED");
    public static final PotionEffectType SLOW = new PotionEffectType(2, "SLOW");
    public static final PotionEffectType FAST_DIGGING = new PotionEffectType(3, "FAST_DIGGING");
    public static final PotionEffectType FIRE_RESISTANCE = new PotionEffectType(12, "FIRE_RESISTANCE");
    public static final PotionEffectType BLINDNESS = new PotionEffectType(15, "BLINDNESS");

    private final String name;

    /**
     * The id is ignored here; Bukkit keeps it for getId and lookups.
     */
    protected PotionEffectType(int id, String name) {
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
