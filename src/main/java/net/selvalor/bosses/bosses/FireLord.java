/*
 * Defines a blaze boss as a set of fixed Boss overrides: display names and lore, blaze sounds,
 * lasting fire resistance and speed, three MYTHIC_KEY rewards for the top player, 350 max health,
 * and three phases that each carry only DAMAGE_TICK. Each getter returns a newly built value on
 * every call and no fields are kept, so the class holds no state. afterSpawn is empty, so the
 * spawned blaze is used exactly as created.
 */
package net.selvalor.bosses.bosses;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.selvalor.bosses.interfaces.Incrementable;
import net.selvalor.bosses.struct.Boss;
import net.selvalor.bosses.struct.BossAbilities;
import net.selvalor.bosses.struct.BossAttributes;
import net.selvalor.bosses.struct.BossGear;
import net.selvalor.bosses.struct.BossPhaseInfo;
import net.selvalor.bosses.struct.BossRewardSystem;
import net.selvalor.loottable.struct.LootTableType;

import org.bukkit.Sound;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class FireLord extends Boss implements Incrementable {


    /*Boss Name properties*/
    @Override
    public String getName() {
        return "Fire Lord";
    }
    @Override
    public String getBossDisplayName() {
        // '&6&l' sets the colour and bold style. The {health} token stays literal here and is
        // meant to be filled in later.
        return "&6&lFire Lord &8| {health}";
    }
    @Override
    public String getSpawnEggName() {
        return "&6&lFire Lord Spawn Egg";
    }

    /*Boss Gear properties*/
    @Override
    public BossGear getBossGear() {
        // Null rather than an empty BossGear: no weapon or armour is set up for this boss.
        return null;
    }

    /*Boss Monster Egg Lore*/
    @Override
    public List<String> getSpawnEggLore() {
        // A fixed-size list of lore lines in which the blank entries are spacer lines. The
        // Difficulty and Warzone Only lines are plain text and must be edited by hand if the boss
        // changes.
        return Arrays.asList(
                "&7This monster egg contains a",
                "&cdangerous &7warzone boss.",
                "",
                "&6&lLORE",
                "&7&oHow did the fire lord escape",
                "&7&othe nether? Who knows, but it",
                "&7&odoesn't matter.. it's here now.",
                "",
                "&6&lINFO",
                " &f• Difficulty: &a&lEASY",
                " &f• Warzone Only: &c&lFALSE"
        );
    }

    /*Boss Base Attributes*/
    @Override
    public BossAttributes getAttributes() {
        // Builds BossAttributes with no fields set, leaving every value at the builder default.
        return BossAttributes.builder()


                .build();
    }

    /*Boss Monster Egg Item ID*/
    @Override
    public Short getSpawnEggId() {
        // The int literal is narrowed and boxed to Short. This compiles only because 61 is a
        // constant within short range.
        return 61;
    }

    /*Boss Spawn Sounds*/
    @Override
    public Sound getSpawnSound() {
        return Sound.BLAZE_BREATH;
    }

    @Override
    public Sound getDeathSound() {
        return Sound.BLAZE_DEATH;
    }

    /*Boss Potion Effects Properties*/
    @Override
    public List<PotionEffect> getEffects() {
        // Both effects use Integer.MAX_VALUE ticks, so they outlast any fight, and their particles
        // are hidden. The speed amplifier of 1 is zero-based and means Speed II.
        return Arrays.asList(
                new PotionEffect(PotionEffectType.FIRE_RESISTANCE, Integer.MAX_VALUE, 0, true, false),
                new PotionEffect(PotionEffectType.SPEED, Integer.MAX_VALUE, 1, true, false)
        );
    }

    /*Boss Entity Properties*/
    @Override
    public EntityType getEntityType() {
        return EntityType.BLAZE;
    }

    @Override
    public boolean isBaby() {
        return false;
    }

    /*Boss Reward Properties*/
    @Override
    public LootTableType getLootTableType() {
        return LootTableType.MYTHIC_KEY;
    }

    @Override
    public int getRewardAmount() {
        return 3;
    }

    /*Boss Max Health Properties*/
    @Override
    public double getMaxHealth() {
        return 350;
    }

    /*Boss Misc Properties*/

    @Override
    public boolean showDeathMessage() {
        return false;
    }

    @Override
    public BossRewardSystem getBossRewardSystem() {
        return BossRewardSystem.GIVE_TO_TOP_PLAYER;
    }

    @Override
    public boolean showsInGui() {
        return true;
    }

    /*Phase attributes*/
    @Override
    protected BossPhaseInfo getPhaseOne() {
        // The damage settings rise by 30 outgoing and 5 incoming per phase (30/5, 60/10, 90/15),
        // and the ability list stays DAMAGE_TICK throughout.
        return BossPhaseInfo.builder()
                .outgoingDamageIncrease(30)
                .incomingDamageDecrease(5)
                .abilities(Collections.singletonList(
                          BossAbilities.DAMAGE_TICK
                ))
                .build();
    }

    @Override
    protected BossPhaseInfo getPhaseTwo() {
        return BossPhaseInfo.builder()
                .outgoingDamageIncrease(60)
                .incomingDamageDecrease(10)
                .abilities(Collections.singletonList(
                        BossAbilities.DAMAGE_TICK
                )).build();
    }

    @Override
    protected BossPhaseInfo getPhaseThree() {
        return BossPhaseInfo.builder()
                .outgoingDamageIncrease(90)
                .incomingDamageDecrease(15)
                .abilities(Collections.singletonList(
                        BossAbilities.DAMAGE_TICK
                ))
                .build();
    }

    /**
     * Left empty, so there is no entity-specific setup after spawning, unlike bosses that cast the
     * entity to set its size or anger.
     */
    @Override
    protected void afterSpawn(LivingEntity livingEntity) {

    }

}
