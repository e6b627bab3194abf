/*
 * Describes the Cranked Guardian boss: an iron golem with 350 max health, no gear, and permanent
 * fire resistance, speed V and haste V. On death it hands a reward amount of 2 to the top three
 * players. Across the three phases the ability list grows from three to seven entries. The
 * outgoing damage figure doubles each phase (250, 500, 1000), while the incoming decrease stays at
 * 5 throughout. Each getter builds a fresh value per call, as the class keeps no fields.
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
import net.selvalor.loottable.struct.LootTableType;

import org.bukkit.Sound;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Iron golem boss. Like Gauntlet, it implements WarzoneOnly. It also implements TrapAttributes,
 * but TRAP is listed only in phase three.
 */
public class CrankedGuardian extends Boss implements TrapAttributes, Incrementable, WarzoneOnly {

    @Override
    public String getName() {
        return "Cranked Guardian";
    }

    @Override
    public String getBossDisplayName() {
        // &e and &l make the name yellow and bold, and {health} remains a literal token in the
        // returned string.
        return "&e&lCranked Guardian &8| {health}";
    }

    @Override
    public String getSpawnEggName() {
        return "&e&lCranked Guardian";
    }

    @Override
    public BossGear getBossGear() {
        // Returns null rather than an empty BossGear, so no gear object exists for this boss.
        return null;
    }

    @Override
    public List<String> getSpawnEggLore() {
        // The list is fixed-size: set works on it, but add and remove throw
        // UnsupportedOperationException. The empty strings are blank spacer lines.
        return Arrays.asList(
                "&7This monster egg contains a",
                "&cdangerous &7warzone boss.",
                "",
                "&e&lLORE",
                "&7&oA lost golem from the village",
                "&7&oof estupia, wandered into the",
                "&7&olands of cranked and guards it",
                "&7&owith his life to this very day..",
                "",
                "&e&lINFO",
                " &f• Difficulty: &c&lHARD",
                " &f• Warzone Only: &a&lTRUE"
        );
    }

    @Override
    public BossAttributes getAttributes() {
        return BossAttributes.builder()
                .build();
    }

    @Override
    public Short getSpawnEggId() {
        // The constant 56 fits in a short, so Java narrows and boxes it to Short.
        return 56;
    }

    @Override
    public Sound getSpawnSound() {
        return Sound.IRONGOLEM_WALK;
    }

    @Override
    public Sound getDeathSound() {
        return Sound.IRONGOLEM_DEATH;
    }

    @Override
    public List<PotionEffect> getEffects() {
        // Zero-based amplifiers give Fire Resistance I, Speed V and Haste V. MAX_VALUE tick
        // durations last the boss's life in practice, and the true, false pair marks them ambient
        // and hides particles.
        return Arrays.asList(
                new PotionEffect(PotionEffectType.FIRE_RESISTANCE, Integer.MAX_VALUE, 0, true, false),
                new PotionEffect(PotionEffectType.SPEED, Integer.MAX_VALUE, 4, true, false),
                new PotionEffect(PotionEffectType.FAST_DIGGING, Integer.MAX_VALUE, 4, true, false)
        );
    }

    @Override
    public EntityType getEntityType() {
        return EntityType.IRON_GOLEM;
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
        return 2;
    }

    @Override
    public double getMaxHealth() {
        return 350;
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
     * Phase one opens with three abilities. Phase two drops LAUNCH and adds KNOCKBACK and
     * SHOOT_ARROW. Phase three brings LAUNCH back together with TRAP and PULL.
     */
    @Override
    protected BossPhaseInfo getPhaseOne() {
        return BossPhaseInfo.builder()
                .outgoingDamageIncrease(250d)
                .incomingDamageDecrease(5d)
                .abilities(Arrays.asList(
                        BossAbilities.DAMAGE_TICK,
                        BossAbilities.LIGHTNING_STRIKE,
                        BossAbilities.LAUNCH
                ))
                .build();
    }

    @Override
    protected BossPhaseInfo getPhaseTwo() {
        return BossPhaseInfo.builder()
                .outgoingDamageIncrease(500d)
                .incomingDamageDecrease(5d)
                .abilities(Arrays.asList(
                        BossAbilities.KNOCKBACK,
                        BossAbilities.DAMAGE_TICK,
                        BossAbilities.LIGHTNING_STRIKE,
                        BossAbilities.SHOOT_ARROW
                ))
                .build();
    }

    /**
     * Holds all four phase two abilities plus TRAP, PULL and LAUNCH, seven in all. The incoming
     * decrease is still 5, as in the earlier phases.
     */
    @Override
    protected BossPhaseInfo getPhaseThree() {
        return BossPhaseInfo.builder()
                .outgoingDamageIncrease(1000d)
                .incomingDamageDecrease(5d)
                .abilities(Arrays.asList(
                        BossAbilities.TRAP,
                        BossAbilities.PULL,
                        BossAbilities.KNOCKBACK,
                        BossAbilities.DAMAGE_TICK,
                        BossAbilities.LIGHTNING_STRIKE,
                        BossAbilities.SHOOT_ARROW,
                        BossAbilities.LAUNCH
                ))
                .build();
    }

    /**
     * Empty body: the spawned golem is left exactly as created.
     */
    @Override
    protected void afterSpawn(LivingEntity livingEntity) {
    }

    /**
     * Unlike the other trap subtitles shown, this one carries no & codes, so the string itself
     * sets no colour.
     */
    @Override
    public String getSubTitle() {
        return "The cranked guardian has trapped you";
    }

    /**
     * Tick damage is 3.0 and the cooldown length is 15, below the 4.0 and 18 used by Cerberus and
     * Cranker.
     */
    @Override
    public double getTickDamage() {
        return 3d;
    }

    @Override
    public int getCooldownLength() {
        return 15;
    }
}
