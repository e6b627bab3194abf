/*
 * Defines a zombie boss in glowing gold-axe and grey-leather gear that also implements
 * TrapAttributes and the WarzoneOnly marker. Besides the Boss overrides, it supplies the trap
 * values: a subtitle, a tick damage of 3 and a cooldown length of 15. Its three phases raise both
 * damage settings and widen the ability list, which grows from LIGHTNING_STRIKE alone to four
 * abilities, with TRAP first appearing in phase two. Each getter builds a fresh value on every
 * call and the class keeps no fields.
 */
package net.selvalor.bosses.bosses;

import java.util.Arrays;
import java.util.List;

import net.selvalor.bosses.interfaces.Incrementable;
import net.selvalor.bosses.interfaces.TrapAttributes;
import net.selvalor.bosses.interfaces.WarzoneOnly;
import net.selvalor.bosses.struct.Boss;
import net.selvalor.bosses.struct.BossAbilities;
import net.selvalor.bosses.struct.BossAttributes;
import net.selvalor.bosses.struct.BossGear;
import net.selvalor.bosses.struct.BossPhaseInfo;
import net.selvalor.bosses.struct.BossRewardSystem;
import net.selvalor.crankedutils.utils.items.ItemBuilder;
import net.selvalor.loottable.struct.LootTableType;

import org.bukkit.Color;
import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Gauntlet extends Boss implements TrapAttributes, Incrementable, WarzoneOnly {


    /*Boss Name properties*/
    @Override
    public String getName() {
        return "Gauntlet";
    }
    @Override
    public String getBossDisplayName() {
        return "&6&lThe Gauntlet &8| {health}";
    }
    @Override
    public String getSpawnEggName() {
        return "&6&lThe Gauntlet";
    }

    /*Boss Gear properties*/
    @Override
    public BossGear getBossGear() {
        // Fills the weapon slot and all four armour slots, passing each as an ItemBuilder rather
        // than a finished item. The helmet is stained glass whose third constructor argument
        // carries DyeColor.RED's data value, which picks the glass colour. The three leather
        // pieces are dyed Color.GRAY, and every piece is set glowing.
        return BossGear.builder()
                .weapon(
                        new ItemBuilder(Material.GOLD_AXE)
                        .setGlowing()
                )
                .helmet(
                        new ItemBuilder(Material.STAINED_GLASS, 1, DyeColor.RED.getData())
                        .setGlowing()
                )
                .chestplate(
                        new ItemBuilder(Material.LEATHER_CHESTPLATE)
                        .setLeatherArmorColor(Color.GRAY)
                                .setGlowing()
                )
                .leggings(
                        new ItemBuilder(Material.LEATHER_LEGGINGS)
                        .setLeatherArmorColor(Color.GRAY)
                                .setGlowing()
                )
                .boots(
                        new ItemBuilder(Material.LEATHER_BOOTS)
                        .setLeatherArmorColor(Color.GRAY)
                                .setGlowing()
                )
                .build();
    }

    /*Boss Monster Egg Lore*/
    @Override
    public List<String> getSpawnEggLore() {
        // "Warzone Only: TRUE" is literal text that matches the WarzoneOnly marker on the class.
        // The two must be kept in step by hand, since nothing here links them.
        return Arrays.asList(
                "&7This monster egg contains a",
                "&cdangerous &7warzone boss.",
                "",
                "&6&lLORE",
                "&7&oIt's no longer just a glove.",
                "&7&oThis is THE gauntlet. Good luck",
                "&7&ofighting him, you'll need it.",
                "&7&oThe gauntlet awakens...",
                "",
                "&6&lINFO",
                " &f• Difficulty: &c&lHARD",
                " &f• Warzone Only: &a&lTRUE"
        );
    }

    /*Boss Base Attributes*/
    @Override
    public BossAttributes getAttributes() {
        // Sets no attribute fields, so all attributes fall back to the builder defaults.
        return BossAttributes.builder()


                .build();
    }

    /*Boss Monster Egg Item ID*/
    @Override
    public Short getSpawnEggId() {
        // The egg id 54 is also used by PlagueBloater and Warlord.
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
        // The speed amplifier of 3 is zero-based and means Speed IV, while Fire Resistance stays
        // at level I. Both last Integer.MAX_VALUE ticks with particles hidden.
        return Arrays.asList(
                new PotionEffect(PotionEffectType.FIRE_RESISTANCE, Integer.MAX_VALUE, 0, true, false),
                new PotionEffect(PotionEffectType.SPEED, Integer.MAX_VALUE, 3, true, false)
        );
    }

    /*Boss Entity Properties*/
    @Override
    public EntityType getEntityType() {
        return EntityType.ZOMBIE;
    }

    @Override
    public boolean isBaby() {
        return false;
    }

    /*Boss Reward Properties*/
    @Override
    public LootTableType getLootTableType() {
        // Pays out from SEASON_KEY; the two rewards below are split under GIVE_TO_TOP_3_PLAYERS.
        return LootTableType.SEASON_KEY;
    }

    @Override
    public int getRewardAmount() {
        return 2;
    }

    /*Boss Max Health Properties*/
    @Override
    public double getMaxHealth() {
        return 1000;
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
        // Outgoing damage increase climbs 650, 950, 1400 (steps of 300, then 450). Incoming
        // decrease goes 20, 25, 50.
        return BossPhaseInfo.builder()
                .outgoingDamageIncrease(650)
                .incomingDamageDecrease(20)
                .abilities(Arrays.asList(
                        BossAbilities.LIGHTNING_STRIKE
                ))
                .build();
    }

    @Override
    protected BossPhaseInfo getPhaseTwo() {
        // Keeps LIGHTNING_STRIKE and adds TRAP and DAMAGE_TICK. TRAP is the ability that the
        // TrapAttributes values at the end of the class accompany.
        return BossPhaseInfo.builder()
                .outgoingDamageIncrease(950)
                .incomingDamageDecrease(25)
                .abilities(Arrays.asList(
                        BossAbilities.LIGHTNING_STRIKE,
                        BossAbilities.TRAP,
                        BossAbilities.DAMAGE_TICK
                )).build();
    }

    @Override
    protected BossPhaseInfo getPhaseThree() {
        // Carries every phase-two ability forward and adds HEAL, giving four abilities in total.
        return BossPhaseInfo.builder()
                .outgoingDamageIncrease(1400)
                .incomingDamageDecrease(50)
                .abilities(Arrays.asList(
                        BossAbilities.LIGHTNING_STRIKE,
                        BossAbilities.TRAP,
                        BossAbilities.HEAL,
                        BossAbilities.DAMAGE_TICK
                ))
                .build();
    }

    @Override
    protected void afterSpawn(LivingEntity livingEntity) {

    }

    /**
     * TrapAttributes value: the subtitle text shown for the trap, written as a plain string with
     * no formatting codes.
     */
    @Override
    public String getSubTitle() {
        return "The gauntlet boss has trapped you";
    }

    /**
     * Trap tick damage of 3 and a cooldown length of 15. Their units are fixed by the code that
     * reads them through TrapAttributes.
     */
    @Override
    public double getTickDamage() {
        return 3;
    }

    @Override
    public int getCooldownLength() {
        return 15;
    }

}
