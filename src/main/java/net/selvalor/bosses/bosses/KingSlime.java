/*
 * Defines a large slime boss in plain diamond armour with 2000 max health, five MYTHIC_KEY rewards
 * split among the top three players, and only fire resistance as an effect. Unlike a cumulative
 * list, its phase abilities change from phase to phase: KNOCKBACK first, then DAMAGE_TICK, then
 * HEAL with DAMAGE_TICK, while outgoing damage doubles each phase. afterSpawn casts the spawned
 * entity to Slime and sets its size to 8, which depends on getEntityType returning SLIME. Every
 * getter returns a fresh value and the class keeps no state.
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
import net.selvalor.crankedutils.utils.items.ItemBuilder;
import net.selvalor.loottable.struct.LootTableType;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Slime;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class KingSlime extends Boss implements Incrementable {


    /*Boss Name properties*/
    @Override
    public String getName() {
        return "King Slime";
    }

    @Override
    public String getBossDisplayName() {
        // Adds '&7' before {health}, so the health part is drawn in a different colour from the
        // bold name.
        return "&e&lKing Slime &8| &7{health}";
    }

    @Override
    public String getSpawnEggName() {
        return "&e&lKing Slime";
    }

    /*Boss Gear properties*/
    @Override
    public BossGear getBossGear() {
        // Sets the four armour slots and no weapon, using plain diamond ItemBuilders with no glow
        // or enchantments.
        return BossGear.builder()
                .boots(new ItemBuilder(Material.DIAMOND_BOOTS))
                .leggings(new ItemBuilder(Material.DIAMOND_LEGGINGS))
                .chestplate(new ItemBuilder(Material.DIAMOND_CHESTPLATE))
                .helmet(new ItemBuilder(Material.DIAMOND_HELMET))
                .build();
    }

    /*Boss Monster Egg Lore*/
    @Override
    public List<String> getSpawnEggLore() {
        // Fixed-size lore list with blank spacer lines. The difficulty and warzone lines are
        // literal text, not computed from the class.
        return Arrays.asList(
                "&7This monster egg contains a",
                "&cdangerous &7warzone boss.",
                "",
                "&e&lLORE",
                "&7&oAn enormous slime, rumored to be",
                "&7&othe king of all slimes in the",
                "&7&oCosmoverse. Apparently he has",
                "&7&oanger issues. Be warned...",
                "",
                "&e&lINFO",
                " &f• Difficulty: &e&lMEDIUM",
                " &f• Warzone Only: &c&lFALSE"
        );
    }

    /*Boss Base Attributes*/
    @Override
    public BossAttributes getAttributes() {
        return BossAttributes.builder()


                .build();
    }

    /*Boss Monster Egg Item ID*/
    @Override
    public Short getSpawnEggId() {
        return 55;
    }

    /*Boss Spawn Sounds*/
    @Override
    public Sound getSpawnSound() {
        return Sound.SLIME_WALK;
    }

    @Override
    public Sound getDeathSound() {
        return Sound.SLIME_ATTACK;
    }

    /*Boss Potion Effects Properties*/
    @Override
    public List<PotionEffect> getEffects() {
        // The only effect is Fire Resistance I, with no speed. singletonList is immutable, so even
        // replacing the element throws UnsupportedOperationException.
        return Collections.singletonList(
                new PotionEffect(PotionEffectType.FIRE_RESISTANCE, Integer.MAX_VALUE, 0, true, false)
        );
    }

    /*Boss Entity Properties*/
    @Override
    public EntityType getEntityType() {
        return EntityType.SLIME;
    }

    @Override
    public boolean isBaby() {
        return false;
    }

    /*Boss Reward Properties*/
    @Override
    public LootTableType getLootTableType() {
        // MYTHIC_KEY loot type, paired below with a reward count of five.
        return LootTableType.MYTHIC_KEY;
    }

    @Override
    public int getRewardAmount() {
        // Five mythic keys, as many as Brood Mother gives; the other MYTHIC_KEY bosses give 2 or 3.
        return 5;
    }

    /*Boss Max Health Properties*/
    @Override
    public double getMaxHealth() {
        return 2000;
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
        // Outgoing increase doubles each phase (250, 500, 1000), while incoming decrease goes 15,
        // 30, 50. Phase one has KNOCKBACK only.
        return BossPhaseInfo.builder()
                .outgoingDamageIncrease(250)
                .incomingDamageDecrease(15)
                .abilities(Collections.singletonList(
                          BossAbilities.KNOCKBACK
                ))
                .build();
    }

    @Override
    protected BossPhaseInfo getPhaseTwo() {
        // Switches to DAMAGE_TICK and drops KNOCKBACK, so abilities here are replaced rather than
        // added to.
        return BossPhaseInfo.builder()
                .outgoingDamageIncrease(500)
                .incomingDamageDecrease(30)
                .abilities(Arrays.asList(
                        BossAbilities.DAMAGE_TICK
                )).build();
    }

    @Override
    protected BossPhaseInfo getPhaseThree() {
        // Adds HEAL alongside DAMAGE_TICK for the last phase.
        return BossPhaseInfo.builder()
                .outgoingDamageIncrease(1000)
                .incomingDamageDecrease(50)
                .abilities(Arrays.asList(
                        BossAbilities.HEAL,
                        BossAbilities.DAMAGE_TICK
                ))
                .build();
    }

    /**
     * The cast to Slime is valid only while getEntityType returns SLIME and would throw
     * ClassCastException for another type. setSize(8) makes the spawned slime that size.
     */
    @Override
    protected void afterSpawn(LivingEntity livingEntity) {
        ((Slime)livingEntity).setSize(8);
    }

}
