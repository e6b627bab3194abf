/*
 * A boss that exists only for the tests, registered by DeathTest and FightTest under the id
 * customboss: a 100-health zombie whose reward comes from a loot table, kept out of the menu and
 * with no death message. Each of its three phases has its own damage reduction, damage increase
 * and potion effect, so a test can tell the phase from the numbers alone.
 */
package net.selvalor.bosses;

import java.util.Collections;
import java.util.List;

import net.selvalor.bosses.interfaces.LootTableLoot;
import net.selvalor.bosses.struct.Boss;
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

/** A boss of the tests' own (100 health, id "customboss"): loot-table rewards, mixed immunities, phase effects. */
public class CustomBoss extends Boss implements LootTableLoot {

    /**
     * Static so a test can change the reward chance of every instance at once; DeathTest sets it
     * to 0 to check that nothing is given.
     */
    static double rewardChance = 1;

    @Override public String getName() { return "Custom Boss"; }
    @Override public String getBossDisplayName() { return "&fCustom {health}"; }
    @Override public String getSpawnEggName() { return "Custom"; }
    @Override public BossGear getBossGear() { return null; }
    @Override public List<String> getSpawnEggLore() { return Collections.emptyList(); }
    @Override
    public BossAttributes getAttributes() {
        // Fire and magic damage reach this boss; the other immunities stay at the builder's
        // defaults, which FightTest finds block fall and projectile damage.
        return BossAttributes.builder().immuneToFireDamage(false).immuneToMagicDamage(false).build();
    }
    @Override public Short getSpawnEggId() { return 54; }
    @Override public Sound getSpawnSound() { return null; }
    @Override public Sound getDeathSound() { return Sound.CHEST_OPEN; }
    @Override public List<PotionEffect> getEffects() { return null; }
    @Override public EntityType getEntityType() { return EntityType.ZOMBIE; }
    @Override public boolean isBaby() { return false; }
    @Override public LootTableType getLootTableType() { return LootTableType.SEASON_KEY; }
    @Override public int getRewardAmount() { return 2; }
    @Override public double getMaxHealth() { return 100; }
    @Override public boolean showDeathMessage() { return false; }
    /**
     * Only the top damager is rewarded, from the season key loot table with a reward amount of 2.
     */
    @Override public BossRewardSystem getBossRewardSystem() { return BossRewardSystem.GIVE_TO_TOP_PLAYER; }
    @Override public boolean showsInGui() { return false; }
    @Override public double chanceToGetReward() { return rewardChance; }

    @Override
    protected BossPhaseInfo getPhaseOne() {
        // In phase one a hit of 10 loses 10% and does 9, and the boss's own hits are doubled.
        return BossPhaseInfo.builder().incomingDamageDecrease(10).outgoingDamageIncrease(100).build();
    }

    @Override
    protected BossPhaseInfo getPhaseTwo() {
        // From half health (50 of 100) a hit of 10 does 8 and outgoing hits are tripled; the
        // slowness lasts 5 ticks, so it wears off within FightTest's tick(10).
        return BossPhaseInfo.builder().incomingDamageDecrease(20).outgoingDamageIncrease(200)
                .potionEffects(Collections.singletonList(new PotionEffect(PotionEffectType.SLOW, 5, 1))).build();
    }

    @Override
    protected BossPhaseInfo getPhaseThree() {
        // From a quarter (25) a hit of 10 does 6, and a hit of 1 on a player does 4.
        return BossPhaseInfo.builder().incomingDamageDecrease(40).outgoingDamageIncrease(300)
                .potionEffects(Collections.singletonList(new PotionEffect(PotionEffectType.FAST_DIGGING, 5, 1))).build();
    }

    @Override
    protected void afterSpawn(LivingEntity boss) {
    }
}
