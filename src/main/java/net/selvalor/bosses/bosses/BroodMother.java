/*
 * Describes the Brood Mother boss by overriding the Boss getters with fixed values. It is a spider
 * with 500 max health, no gear, and permanent fire resistance and speed. It has three phase
 * profiles: the outgoing damage figure doubles each phase (250, 500, 1000) and the incoming
 * decrease climbs 5, 10, 15. The class has no fields, so every getter builds its value anew on
 * each call and nothing is shared between instances.
 */
package net.selvalor.bosses.bosses;

import java.util.Arrays;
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

public class BroodMother extends Boss implements Incrementable {

    @Override
    public String getName() {
        return "Brood Mother";
    }

    @Override
    public String getBossDisplayName() {
        // The {health} token stays literal in the returned string; &5 and &l are the colour and
        // format codes for dark purple and bold.
        return "&5&lBrood Mother &8| {health}";
    }

    @Override
    public String getSpawnEggName() {
        return "&5&lBrood Mother";
    }

    @Override
    public BossGear getBossGear() {
        // Null is returned rather than an empty BossGear, so anything reading the gear gets no
        // object at all for this boss.
        return null;
    }

    @Override
    public List<String> getSpawnEggLore() {
        // Arrays.asList gives a fixed-size list: callers may replace entries, but adding or
        // removing lines throws UnsupportedOperationException. The empty strings act as blank
        // spacer lines in the lore.
        return Arrays.asList(
                "&7This monster egg contains a",
                "&cdangerous &7warzone boss.",
                "",
                "&5&lLORE",
                "&7&oA profound spider lost from",
                "&7&oits counterparts in the cavern",
                "&7&olayer of the Cosmoverse.",
                "&7&oAlthough, it's still a fighter..",
                "",
                "&5&lINFO",
                " &f• Difficulty: &e&lMEDIUM",
                " &f• Warzone Only: &c&lFALSE"
        );
    }

    @Override
    public BossAttributes getAttributes() {
        // No builder setters are called, so every attribute keeps the builder's unset value.
        return BossAttributes.builder()
                .build();
    }

    @Override
    public Short getSpawnEggId() {
        // The constant 52 fits in a short, so Java narrows and boxes it to Short; a non-constant
        // int expression here would not compile.
        return 52;
    }

    @Override
    public Sound getSpawnSound() {
        return Sound.SPIDER_WALK;
    }

    @Override
    public Sound getDeathSound() {
        return Sound.SPIDER_DEATH;
    }

    @Override
    public List<PotionEffect> getEffects() {
        return Arrays.asList(
                new PotionEffect(PotionEffectType.FIRE_RESISTANCE, Integer.MAX_VALUE, 0, true, false),
                new PotionEffect(PotionEffectType.SPEED, Integer.MAX_VALUE, 2, true, false)
        );
    }

    @Override
    public EntityType getEntityType() {
        return EntityType.SPIDER;
    }

    @Override
    public boolean isBaby() {
        return false;
    }

    @Override
    public LootTableType getLootTableType() {
        return LootTableType.MYTHIC_KEY;
    }

    @Override
    public int getRewardAmount() {
        return 5;
    }

    @Override
    public double getMaxHealth() {
        return 500;
    }

    @Override
    public boolean showDeathMessage() {
        return false;
    }

    @Override
    public BossRewardSystem getBossRewardSystem() {
        return BossRewardSystem.GIVE_TO_TOP_3_PLAYERS;
    }

    @Override
    public boolean showsInGui() {
        return true;
    }

    @Override
    protected BossPhaseInfo getPhaseOne() {
        return BossPhaseInfo.builder()
                .outgoingDamageIncrease(250d)
                .incomingDamageDecrease(5d)
                .abilities(Arrays.asList(
                        BossAbilities.BROOD_MOTHER_BLIND,
                        BossAbilities.BROOD_MOTHER_MINION,
                        BossAbilities.DAMAGE_TICK
                ))
                .build();
    }

    /**
     * Adds PULL to the phase one abilities and doubles the outgoing figure to 500.
     */
    @Override
    protected BossPhaseInfo getPhaseTwo() {
        return BossPhaseInfo.builder()
                .outgoingDamageIncrease(500d)
                .incomingDamageDecrease(10d)
                .abilities(Arrays.asList(
                        BossAbilities.BROOD_MOTHER_BLIND,
                        BossAbilities.PULL,
                        BossAbilities.DAMAGE_TICK,
                        BossAbilities.BROOD_MOTHER_MINION
                ))
                .build();
    }

    /**
     * Drops PULL and brings in BROOD_MOTHER_WEB. BROOD_MOTHER_BLIND, BROOD_MOTHER_MINION and
     * DAMAGE_TICK appear in every phase, though their order in the list shifts.
     */
    @Override
    protected BossPhaseInfo getPhaseThree() {
        return BossPhaseInfo.builder()
                .outgoingDamageIncrease(1000d)
                .incomingDamageDecrease(15d)
                .abilities(Arrays.asList(
                        BossAbilities.BROOD_MOTHER_BLIND,
                        BossAbilities.BROOD_MOTHER_WEB,
                        BossAbilities.BROOD_MOTHER_MINION,
                        BossAbilities.DAMAGE_TICK
                ))
                .build();
    }

    @Override
    protected void afterSpawn(LivingEntity livingEntity) {
    }
}
