/*
 * Describes the Cranker boss, a skeleton with 1000 max health and permanent fire resistance, speed
 * and haste. After spawning it is switched to the wither skeleton type. It wears a textured skull,
 * a Sharpness V diamond sword and glowing red leather armour. Apart from its name, colours, egg
 * name and subtitle, every value it returns matches Cerberus, including gear, phases, rewards and
 * trap numbers. TrapAttributes supplies the subtitle, tick damage and cooldown, and TRAP itself is
 * listed from phase two onward.
 */
package net.selvalor.bosses.bosses;

import java.util.Arrays;
import java.util.List;

import net.selvalor.bosses.interfaces.Incrementable;
import net.selvalor.bosses.interfaces.TrapAttributes;
import net.selvalor.bosses.struct.Boss;
import net.selvalor.bosses.struct.BossAbilities;
import net.selvalor.bosses.struct.BossAttributes;
import net.selvalor.bosses.struct.BossGear;
import net.selvalor.bosses.struct.BossPhaseInfo;
import net.selvalor.bosses.struct.BossRewardSystem;
import net.selvalor.crankedutils.utils.items.ItemBuilder;
import net.selvalor.crankedutils.utils.items.SkullUtils;
import net.selvalor.loottable.struct.LootTableType;

import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Skeleton;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Cranker extends Boss implements TrapAttributes, Incrementable {

    @Override
    public String getName() {
        return "Cranker";
    }

    @Override
    public String getBossDisplayName() {
        return "&4&lCranker &8| {health}";
    }

    @Override
    public String getSpawnEggName() {
        // &k scrambles the "i" characters on both sides of the escaped star symbol. &r resets
        // formatting so the scrambling does not spill into the name, which &4 and &l render dark
        // red and bold.
        return "&c&ki&4\u2727&c&ki&r &4&lCranker &c&ki&4\u2727&c&ki&r";
    }

    @Override
    public BossGear getBossGear() {
        // New ItemBuilder instances are made on every call. The helmet comes from
        // SkullUtils.getSkull on the encoded texture value, and DAMAGE_ALL 5 is Sharpness V. The
        // leather pieces share one red colour and the glow flag.
        return BossGear.builder()
                .helmet(new ItemBuilder(SkullUtils.getSkull("eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvNDdjYTc4ODNiMWI5YjJiYjU4OGUxYTcxZDMzYjI5MjNiN2M3OTI2ZGZiYTZkYjEzNDE0MzM5OTYxMTM2ZmRkOCJ9fX0=")))
                .weapon(new ItemBuilder(Material.DIAMOND_SWORD).addEnchantment(Enchantment.DAMAGE_ALL, 5))
                .chestplate(new ItemBuilder(Material.LEATHER_CHESTPLATE).setLeatherArmorColor(Color.RED).setGlowing())
                .leggings(new ItemBuilder(Material.LEATHER_LEGGINGS).setLeatherArmorColor(Color.RED).setGlowing())
                .boots(new ItemBuilder(Material.LEATHER_BOOTS).setLeatherArmorColor(Color.RED).setGlowing())
                .build();
    }

    @Override
    public List<String> getSpawnEggLore() {
        // Arrays.asList returns a fixed-size list, so adding or removing lore lines throws
        // UnsupportedOperationException; blank strings space the sections.
        return Arrays.asList(
                "&7This monster egg contains a",
                "&cdangerous &7warzone boss.",
                "",
                "&4&lLORE",
                "&7&oAn allegedly impossible boss",
                "&7&ofrom early 2018... are you able",
                "&7&oto defeat it now? Or will it",
                "&7&ostill rule the world...?",
                "",
                "&4&lINFO",
                " &f• Difficulty: &4&lEXTREME",
                " &f• Warzone Only: &a&lTRUE"
        );
    }

    @Override
    public BossAttributes getAttributes() {
        // No setters are called, leaving every attribute at the builder's unset value.
        return BossAttributes.builder()
                .build();
    }

    @Override
    public Short getSpawnEggId() {
        // 67 is a constant that fits in a short, which is what lets it be narrowed and boxed to
        // Short here.
        return 67;
    }

    @Override
    public Sound getSpawnSound() {
        return Sound.WITHER_SPAWN;
    }

    @Override
    public Sound getDeathSound() {
        return Sound.WITHER_DEATH;
    }

    @Override
    public List<PotionEffect> getEffects() {
        // Amplifier 4 means level V for speed and haste, and 0 means Fire Resistance I. The
        // MAX_VALUE durations outlast any realistic fight, and particles are hidden.
        return Arrays.asList(
                new PotionEffect(PotionEffectType.FIRE_RESISTANCE, Integer.MAX_VALUE, 0, true, false),
                new PotionEffect(PotionEffectType.SPEED, Integer.MAX_VALUE, 4, true, false),
                new PotionEffect(PotionEffectType.FAST_DIGGING, Integer.MAX_VALUE, 4, true, false)
        );
    }

    @Override
    public EntityType getEntityType() {
        return EntityType.SKELETON;
    }

    @Override
    public boolean isBaby() {
        return false;
    }

    @Override
    public LootTableType getLootTableType() {
        return LootTableType.SEASON_KEY;
    }

    @Override
    public int getRewardAmount() {
        return 5;
    }

    @Override
    public double getMaxHealth() {
        return 1000;
    }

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

    /**
     * Phase one has six abilities and no incomingDamageDecrease, so the builder's unset value
     * applies until phase three sets 5.
     */
    @Override
    protected BossPhaseInfo getPhaseOne() {
        return BossPhaseInfo.builder()
                .outgoingDamageIncrease(650d)
                .abilities(Arrays.asList(
                        BossAbilities.LIGHTNING_STRIKE,
                        BossAbilities.PULL,
                        BossAbilities.KNOCKBACK,
                        BossAbilities.DAMAGE_TICK,
                        BossAbilities.SHOOT_ARROW,
                        BossAbilities.LAUNCH
                ))
                .build();
    }

    /**
     * Adds TRAP to the phase one abilities and raises the outgoing figure from 650 to 1000.
     */
    @Override
    protected BossPhaseInfo getPhaseTwo() {
        return BossPhaseInfo.builder()
                .outgoingDamageIncrease(1000d)
                .abilities(Arrays.asList(
                        BossAbilities.LIGHTNING_STRIKE,
                        BossAbilities.TRAP,
                        BossAbilities.PULL,
                        BossAbilities.KNOCKBACK,
                        BossAbilities.DAMAGE_TICK,
                        BossAbilities.SHOOT_ARROW,
                        BossAbilities.LAUNCH
                ))
                .build();
    }

    /**
     * Keeps the seven phase two abilities unchanged. The outgoing figure goes up to 1500 and an
     * incoming decrease of 5 is added.
     */
    @Override
    protected BossPhaseInfo getPhaseThree() {
        return BossPhaseInfo.builder()
                .outgoingDamageIncrease(1500d)
                .incomingDamageDecrease(5d)
                .abilities(Arrays.asList(
                        BossAbilities.LIGHTNING_STRIKE,
                        BossAbilities.TRAP,
                        BossAbilities.PULL,
                        BossAbilities.KNOCKBACK,
                        BossAbilities.DAMAGE_TICK,
                        BossAbilities.SHOOT_ARROW,
                        BossAbilities.LAUNCH
                ))
                .build();
    }

    /**
     * The cast fails with ClassCastException unless the entity is a Skeleton, so it depends on
     * getEntityType returning SKELETON.
     */
    @Override
    protected void afterSpawn(LivingEntity livingEntity) {
        ((Skeleton) livingEntity).setSkeletonType(Skeleton.SkeletonType.WITHER);
    }

    @Override
    public String getSubTitle() {
        // &c colours "soul" red, &7 turns the following words grey, and &4 makes the closing name
        // dark red.
        return "Your &csoul &7is mine... love, &4Cranker";
    }

    /**
     * Tick damage of 4.0 and a cooldown length of 18 reach callers through TrapAttributes, the
     * same figures Cerberus uses.
     */
    @Override
    public double getTickDamage() {
        return 4d;
    }

    @Override
    public int getCooldownLength() {
        return 18;
    }
}
