/*
 * Defines a wolf boss by overriding Boss hooks with fixed values: names, lore, sounds, potion
 * effects, rewards, 300 max health and three phase settings. Each getter builds its value anew on
 * every call and the class has no fields, so it keeps no state between calls. The only behaviour
 * beyond returning values is afterSpawn, which makes the spawned wolf hostile and relies on
 * getEntityType having produced a wolf.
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
import org.bukkit.entity.Wolf;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class CrazedWerewolf extends Boss implements Incrementable {


    /*Boss Name properties*/
    @Override
    public String getName() {
        return "Crazed Werewolf";
    }
    @Override
    public String getBossDisplayName() {
        // The '&' pairs are formatting codes, and the {health} token is left in the text
        // untouched, for whatever renders the name to replace.
        return "&b&lCrazed Werewolf &8| {health}";
    }
    @Override
    public String getSpawnEggName() {
        return "&b&lCrazed Werewolf Spawn Egg";
    }

    /*Boss Gear properties*/
    @Override
    public BossGear getBossGear() {
        // Returns null rather than an empty BossGear, so no gear is built for this boss.
        return null;
    }

    /*Boss Monster Egg Lore*/
    @Override
    public List<String> getSpawnEggLore() {
        // Arrays.asList gives a fixed-size list, so adding or removing lines throws
        // UnsupportedOperationException. The empty strings are blank lore lines. The "Warzone
        // Only: FALSE" text is literal and is not derived from whether the class implements
        // WarzoneOnly.
        return Arrays.asList(
                "&7This monster egg contains a",
                "&cdangerous &7warzone boss.",
                "",
                "&b&lLORE",
                "&7&oA werewolf would usually stay with",
                "&7&oit's pack, with it's family..",
                "&7&oUnless it was crazy, and had unusual",
                "&7&oideas and intentions...",
                "",
                "&b&lINFO",
                " &f• Difficulty: &a&lEASY",
                " &f• Warzone Only: &c&lFALSE"

        );
    }

    /*Boss Base Attributes*/
    @Override
    public BossAttributes getAttributes() {
        // No builder fields are set, so every attribute keeps the builder's default.
        return BossAttributes.builder()


                .build();
    }

    /*Boss Monster Egg Item ID*/
    @Override
    public Short getSpawnEggId() {
        return 95;
    }

    /*Boss Spawn Sounds*/
    @Override
    public Sound getSpawnSound() {
        return Sound.WOLF_BARK;
    }

    @Override
    public Sound getDeathSound() {
        return Sound.WOLF_DEATH;
    }

    /*Boss Potion Effects Properties*/
    @Override
    public List<PotionEffect> getEffects() {
        return Arrays.asList(
                new PotionEffect(PotionEffectType.FIRE_RESISTANCE, Integer.MAX_VALUE, 0, true, false),
                new PotionEffect(PotionEffectType.SPEED, Integer.MAX_VALUE, 2, true, false)
        );
    }

    /*Boss Entity Properties*/
    @Override
    public EntityType getEntityType() {
        return EntityType.WOLF;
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
        // Three rewards from the MYTHIC_KEY loot table type, paired with the GIVE_TO_TOP_PLAYER
        // system below.
        return 3;
    }

    /*Boss Max Health Properties*/
    @Override
    public double getMaxHealth() {
        // Fire Lord has the same phase values but 350 health.
        return 300;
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
        // The phases step evenly: outgoing damage increase goes 30, 60, 90 and incoming damage
        // decrease goes 5, 10, 15. DAMAGE_TICK is the only ability in each phase, and
        // singletonList makes each list immutable.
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
     * The cast to Wolf holds only while getEntityType returns WOLF. If the entity type is changed
     * without also changing this method, the cast throws ClassCastException. setAngry(true) makes
     * the wolf hostile as soon as it spawns.
     */
    @Override
    protected void afterSpawn(LivingEntity livingEntity) {
        ((Wolf)livingEntity).setAngry(true);

    }

}
