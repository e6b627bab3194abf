/*
 * Supplies a fixed configuration for a slime boss by overriding Boss: name and spawn-egg text, the
 * entity type, permanent potion effects, reward settings, a 400 max-health figure and three phase
 * profiles. Each getter returns a literal or a freshly built object, so the getters keep no state
 * and can be read in any order. The one hook with behavior, afterSpawn, takes the spawned entity
 * and resizes it, and it depends on getEntityType having produced a slime.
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
import org.bukkit.entity.Slime;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Slimicle extends Boss implements Incrementable {
    @Override
    public String getName() {
        return "Slimicle";
    }

    @Override
    public String getBossDisplayName() {
        // The {health} token stays a literal inside the string, because nothing in this class
        // replaces it.
        return "&a&lSlimicle &8| {health}";
    }

    @Override
    public String getSpawnEggName() {
        return "&a&lSlimicle Spawn Egg";
    }

    @Override
    public BossGear getBossGear() {
        // The builder is empty, so no gear items are set here and every slot keeps BossGear's
        // builder defaults.
        return BossGear.builder().build();
    }

    @Override
    public List<String> getSpawnEggLore() {
        return Arrays.asList("&7This monster egg contains a",
                "&cdangerous &7warzone boss.",
                "",
                "&a&lLORE",
                "&7&oA child of the King Slime",
                "&7&oWill it hold the same power",
                "&7&oas it's ancestors? Let's hope",
                "&7&oit doesn't...",
                "",
                "&a&lINFO",
                " &f\u2022 Difficulty: &a&lEASY",
                " &f\u2022 Warzone Only: &c&lFALSE");
    }

    @Override
    public BossAttributes getAttributes() {
        return BossAttributes.builder().build();
    }

    @Override
    public Short getSpawnEggId() {
        return 55;
    }

    @Override
    public Sound getSpawnSound() {
        return Sound.SLIME_WALK;
    }

    @Override
    public Sound getDeathSound() {
        return Sound.SLIME_ATTACK;
    }

    @Override
    public List<PotionEffect> getEffects() {
        return Arrays.asList(
                new PotionEffect(PotionEffectType.FIRE_RESISTANCE, Integer.MAX_VALUE, 0, true, false),
                new PotionEffect(PotionEffectType.SPEED, Integer.MAX_VALUE, 1, true, false)
        );
    }

    @Override
    public EntityType getEntityType() {
        return EntityType.SLIME;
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
        return 2;
    }

    @Override
    public double getMaxHealth() {
        return 400;
    }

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

    @Override
    protected BossPhaseInfo getPhaseOne() {
        // Across the three phases the outgoing values rise 30, 60, 90 and the incoming values rise
        // 5, 15, 30, so phase three has triple the first outgoing value and six times the first
        // incoming value. DAMAGE_TICK is the only ability in every phase.
        return BossPhaseInfo.builder()
                .outgoingDamageIncrease(30)
                .incomingDamageDecrease(5)
                .abilities(Collections.singletonList(BossAbilities.DAMAGE_TICK))
                .build();
    }

    @Override
    protected BossPhaseInfo getPhaseTwo() {
        return BossPhaseInfo.builder()
                .outgoingDamageIncrease(60)
                .incomingDamageDecrease(15)
                .abilities(Collections.singletonList(BossAbilities.DAMAGE_TICK))
                .build();
    }

    @Override
    protected BossPhaseInfo getPhaseThree() {
        return BossPhaseInfo.builder()
                .outgoingDamageIncrease(90)
                .incomingDamageDecrease(30)
                .abilities(Collections.singletonList(BossAbilities.DAMAGE_TICK))
                .build();
    }

    /**
     * The cast to Slime works only because getEntityType returns EntityType.SLIME. If the entity
     * type changes and this line does not, the cast throws ClassCastException. Size 4 is set after
     * spawning, so it replaces the size the slime spawned with.
     */
    @Override
    protected void afterSpawn(LivingEntity livingEntity) {
        ((Slime) livingEntity).setSize(4);
    }
}
