/*
 * Defines a giant boss in glowing diamond armour with a Sharpness V axe, 2500 max health, and two
 * ABYSS_KEY rewards split among the top three players. It also implements TrapAttributes,
 * supplying a subtitle, a tick damage of 5 and a cooldown length of 12. Its three phases set only
 * the two damage values and no abilities list. Every getter builds a new value per call, the class
 * holds no fields, and afterSpawn does nothing.
 */
package net.selvalor.bosses.bosses;

import java.util.Arrays;
import java.util.List;

import net.selvalor.bosses.interfaces.Incrementable;
import net.selvalor.bosses.interfaces.TrapAttributes;
import net.selvalor.bosses.struct.Boss;
import net.selvalor.bosses.struct.BossAttributes;
import net.selvalor.bosses.struct.BossGear;
import net.selvalor.bosses.struct.BossPhaseInfo;
import net.selvalor.bosses.struct.BossRewardSystem;
import net.selvalor.crankedutils.utils.items.ItemBuilder;
import net.selvalor.loottable.struct.LootTableType;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class PlagueBloater extends Boss implements TrapAttributes, Incrementable {

    /*Boss Name properties*/
    @Override
    public String getName() {
        return "Plague Bloater";
    }
    @Override
    public String getBossDisplayName() {
        return "&2&lPlague Bloater &8| {health}";
    }
    @Override
    public String getSpawnEggName() {
        return "&2&lPlague Bloater";
    }

    /*Boss Gear properties*/
    @Override
    public BossGear getBossGear() {
        // Each slot gets its own glowing diamond item. The axe also gets Enchantment.DAMAGE_ALL,
        // which is Bukkit's name for Sharpness, at level 5.
        return BossGear.builder()
                    .weapon(
                            new ItemBuilder(Material.DIAMOND_AXE)
                            .addEnchantment(Enchantment.DAMAGE_ALL, 5)
                            .setGlowing()
                    )
                    .helmet(
                            new ItemBuilder(Material.DIAMOND_HELMET)
                            .setGlowing()
                    )
                    .chestplate(
                            new ItemBuilder(Material.DIAMOND_CHESTPLATE)
                            .setGlowing()
                    )
                    .leggings(
                            new ItemBuilder(Material.DIAMOND_LEGGINGS)
                            .setGlowing()
                    )
                    .boots(
                            new ItemBuilder(Material.DIAMOND_BOOTS)
                            .setGlowing()
                    )
                .build();
    }

    /*Boss Monster Egg Lore*/
    @Override
    public List<String> getSpawnEggLore() {
        // This lore ends with a DIFFICULTY header and one line instead of an INFO block, so it has
        // no Warzone Only line, and the class does not implement WarzoneOnly.
        return Arrays.asList(
                "&7This monster egg contains a",
                "&cdangerous &7warzone boss.",
                "",
                "&2&lLORE",
                "&7&oThe host vessel of the most deadly",
                "&7&oplague virus strain ever",
                "&7&odiscovered. Wherever this",
                "&7&oabomination goes, death soon",
                "&7&ofollows. stay weary..",
                "",
                "&2&lDIFFICULTY",
                "&2Ultimate"
        );
    }

    /*Boss Base Attributes*/
    @Override
    public BossAttributes getAttributes() {
        // An empty builder chain, so every attribute takes the builder's default.
        return BossAttributes.builder()


                .build();
    }

    /*Boss Monster Egg Item ID*/
    @Override
    public Short getSpawnEggId() {
        return 54;
    }

    /*Boss Spawn Sounds*/
    @Override
    public Sound getSpawnSound() {
        return Sound.ZOMBIE_WOODBREAK;
    }

    @Override
    public Sound getDeathSound() {
        return Sound.ZOMBIE_DEATH;
    }

    /*Boss Potion Effects Properties*/
    @Override
    public List<PotionEffect> getEffects() {
        // Effects last Integer.MAX_VALUE ticks with hidden particles. The zero-based speed
        // amplifier of 2 gives Speed III.
        return Arrays.asList(
                new PotionEffect(PotionEffectType.FIRE_RESISTANCE, Integer.MAX_VALUE, 0, true, false),
                new PotionEffect(PotionEffectType.SPEED, Integer.MAX_VALUE, 2, true, false)
        );
    }

    /*Boss Entity Properties*/
    @Override
    public EntityType getEntityType() {
        // GIANT entity type. No afterSpawn cast depends on it, since afterSpawn is empty.
        return EntityType.GIANT;
    }

    @Override
    public boolean isBaby() {
        return false;
    }

    /*Boss Reward Properties*/
    @Override
    public LootTableType getLootTableType() {
        // ABYSS_KEY, which only Treasure Goblin also rewards.
        return LootTableType.ABYSS_KEY;
    }

    @Override
    public int getRewardAmount() {
        return 2;
    }

    /*Boss Max Health Properties*/
    @Override
    public double getMaxHealth() {
        // Max health of 2500, the highest value among these boss classes.
        return 2500;
    }

    /*Boss Misc Properties*/

    @Override
    public boolean showDeathMessage() {
        return true;
    }

    @Override
    public BossRewardSystem getBossRewardSystem() {
        return BossRewardSystem.GIVE_TO_TOP_3_PLAYERS;
    }

    @Override
    public boolean showsInGui() {
        return true;
    }

    /*Phase attributes*/
    @Override
    protected BossPhaseInfo getPhaseOne() {
        // Outgoing increase doubles each phase (250, 500, 1000), while incoming decrease rises
        // evenly (10, 20, 30). No phase calls abilities(), so the abilities value is whatever the
        // BossPhaseInfo builder leaves by default.
        return BossPhaseInfo.builder()
                .outgoingDamageIncrease(250)
                .incomingDamageDecrease(10)
                .build();
    }

    @Override
    protected BossPhaseInfo getPhaseTwo() {
        return BossPhaseInfo.builder()
                .outgoingDamageIncrease(500)
                .incomingDamageDecrease(20)
                .build();
    }

    @Override
    protected BossPhaseInfo getPhaseThree() {
        return BossPhaseInfo.builder()
                .outgoingDamageIncrease(1000)
                .incomingDamageDecrease(30)
                .build();
    }

    @Override
    protected void afterSpawn(LivingEntity livingEntity) {

    }

    /**
     * TrapAttributes subtitle, given as a plain literal with no formatting codes.
     */
    @Override
    public String getSubTitle() {
        return "The cranked guardian has trapped you";
    }

    /**
     * Trap tick damage of 5, paired with a cooldown length of 12 below. Both are read through
     * TrapAttributes, and their units are set by the code that reads them.
     */
    @Override
    public double getTickDamage() {
        return 5;
    }

    @Override
    public int getCooldownLength() {
        return 12;
    }
}
