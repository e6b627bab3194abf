/*
 * Configures a zombie boss by overriding Boss: a gold axe and a gold helmet, permanent fire
 * resistance and Speed II, reward settings, a 250 max-health figure and three phase profiles. The
 * profiles rise in equal steps, adding 30 to the outgoing value and 5 to the incoming value each
 * phase, with DAMAGE_TICK as the only ability. Each getter returns a literal or a freshly built
 * object with no shared state, and afterSpawn leaves the spawned entity unchanged.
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
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Warlord extends Boss implements Incrementable {
    @Override
    public String getName() {
        return "Warlord";
    }

    @Override
    public String getBossDisplayName() {
        // As in Slimicle, {health} is left as a literal token in the string, and this class does
        // not substitute it.
        return "&c&lWarlord &8| {health}";
    }

    @Override
    public String getSpawnEggName() {
        return "&c&lWarlord Spawn Egg";
    }

    @Override
    public BossGear getBossGear() {
        // Only the weapon and helmet slots are set here. setGlowing is chained on the helmet's
        // ItemBuilder alone, so the axe is not marked by it.
        return BossGear.builder()
                .weapon(new ItemBuilder(Material.GOLD_AXE))
                .helmet(new ItemBuilder(Material.GOLD_HELMET).setGlowing())
                .build();
    }

    @Override
    public List<String> getSpawnEggLore() {
        return Arrays.asList("&7This monster egg contains a",
                "&cdangerous &7warzone boss.",
                "",
                "&c&lLORE",
                "&7&oAlthough it seems easy at first,",
                "&7&othe Warlord can be challenging",
                "&7&oat times, don't underestimate it",
                "",
                "&c&lINFO",
                " &f\u2022 Difficulty: &a&lEASY",
                " &f\u2022 Warzone Only: &c&lFALSE");
    }

    @Override
    public BossAttributes getAttributes() {
        return BossAttributes.builder().build();
    }

    @Override
    public Short getSpawnEggId() {
        return 54;
    }

    @Override
    public Sound getSpawnSound() {
        return Sound.ZOMBIE_WOODBREAK;
    }

    @Override
    public Sound getDeathSound() {
        return Sound.ZOMBIE_DEATH;
    }

    @Override
    public List<PotionEffect> getEffects() {
        // Amplifier 1 is Speed II, the same as Slimicle and one level below TreasureGoblin's Speed
        // III. The fire resistance entry matches the other two bosses exactly.
        return Arrays.asList(
                new PotionEffect(PotionEffectType.FIRE_RESISTANCE, Integer.MAX_VALUE, 0, true, false),
                new PotionEffect(PotionEffectType.SPEED, Integer.MAX_VALUE, 1, true, false)
        );
    }

    @Override
    public EntityType getEntityType() {
        return EntityType.ZOMBIE;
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
        // An amount of 3 is the largest of the three bosses here, against 2 for Slimicle and 1 for
        // TreasureGoblin. Slimicle uses the same MYTHIC_KEY loot table.
        return 3;
    }

    @Override
    public double getMaxHealth() {
        return 250;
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

    /**
     * The outgoing values 30, 60, 90 are the same as Slimicle's. The incoming values grow by 5 per
     * phase (5, 10, 15), a flatter curve than Slimicle's 5, 15, 30.
     */
    @Override
    protected BossPhaseInfo getPhaseOne() {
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
                .incomingDamageDecrease(10)
                .abilities(Collections.singletonList(BossAbilities.DAMAGE_TICK))
                .build();
    }

    @Override
    protected BossPhaseInfo getPhaseThree() {
        return BossPhaseInfo.builder()
                .outgoingDamageIncrease(90)
                .incomingDamageDecrease(15)
                .abilities(Collections.singletonList(BossAbilities.DAMAGE_TICK))
                .build();
    }

    /**
     * The body is empty, so unlike Slimicle no entity-specific change follows the spawn, and
     * getEntityType can change without affecting this method.
     */
    @Override
    protected void afterSpawn(LivingEntity livingEntity) {
    }
}
