/*
 * Configures a low-health pig-zombie boss by overriding Boss: display and egg text, gold boots,
 * permanent fire resistance and speed, reward and death-message settings, and three phase
 * profiles. Each phase sets only the TREASURE_GOBLIN_LOOT ability, so its damage values stay at
 * BossPhaseInfo's builder defaults. The getters return literals or freshly built objects, and
 * afterSpawn does nothing, so these returned values alone define the boss.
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
import net.selvalor.crankedutils.utils.items.ItemBuilder;
import net.selvalor.loottable.struct.LootTableType;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class TreasureGoblin extends Boss implements Incrementable {
    @Override
    public String getName() {
        return "Treasure Goblin";
    }

    @Override
    public String getBossDisplayName() {
        // Unlike the other two bosses, this display name has no {health} token, and it is the same
        // as getSpawnEggName's text.
        return "&6&lTreasure Goblin";
    }

    @Override
    public String getSpawnEggName() {
        return "&6&lTreasure Goblin";
    }

    @Override
    public BossGear getBossGear() {
        // Only the boots slot is set here. The weapon and the other armor slots keep BossGear's
        // builder defaults.
        return BossGear.builder()
                .boots(new ItemBuilder(Material.GOLD_BOOTS))
                .build();
    }

    @Override
    public List<String> getSpawnEggLore() {
        return Arrays.asList("&7This monster egg contains a",
                "&cdangerous &7warzone boss.",
                "",
                "&6&lLORE",
                "&7&oTreasure Goblin.. back from",
                "&7&othe dead, he's here scavenging",
                "&7&ofor treasures his family left",
                "&7&obehind in 2018.. take more from him",
                "",
                "&6&lINFO",
                " &f\u2022 Difficulty: &6&lEVENT",
                " &f\u2022 Warzone Only: &c&lFALSE");
    }

    @Override
    public BossAttributes getAttributes() {
        return BossAttributes.builder().build();
    }

    @Override
    public Short getSpawnEggId() {
        // The egg id is a separate literal that nothing in this class derives from getEntityType,
        // so changing one does not update the other.
        return 62;
    }

    @Override
    public Sound getSpawnSound() {
        return Sound.ZOMBIE_PIG_IDLE;
    }

    @Override
    public Sound getDeathSound() {
        return Sound.ZOMBIE_PIG_DEATH;
    }

    @Override
    public List<PotionEffect> getEffects() {
        // Amplifier 2 is Speed III.
        return Arrays.asList(
                new PotionEffect(PotionEffectType.FIRE_RESISTANCE, Integer.MAX_VALUE, 0, true, false),
                new PotionEffect(PotionEffectType.SPEED, Integer.MAX_VALUE, 2, true, false)
        );
    }

    @Override
    public EntityType getEntityType() {
        return EntityType.PIG_ZOMBIE;
    }

    @Override
    public boolean isBaby() {
        return false;
    }

    @Override
    public LootTableType getLootTableType() {
        return LootTableType.ABYSS_KEY;
    }

    @Override
    public int getRewardAmount() {
        return 1;
    }

    @Override
    public double getMaxHealth() {
        // A max health of 15 is far below the 250 set for Warlord and the 400 set for Slimicle.
        return 15;
    }

    @Override
    public boolean showDeathMessage() {
        // This returns true, while Slimicle and Warlord return false, so this is the only one of
        // the three bosses with its death message enabled.
        return true;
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
        // No outgoing or incoming damage values are set, so all three phases use BossPhaseInfo's
        // defaults for them. Arrays.asList with one element gives a fixed-size, single-item list.
        return BossPhaseInfo.builder()
                .abilities(Arrays.asList(BossAbilities.TREASURE_GOBLIN_LOOT))
                .build();
    }

    @Override
    protected BossPhaseInfo getPhaseTwo() {
        return BossPhaseInfo.builder()
                .abilities(Arrays.asList(BossAbilities.TREASURE_GOBLIN_LOOT))
                .build();
    }

    @Override
    protected BossPhaseInfo getPhaseThree() {
        return BossPhaseInfo.builder()
                .abilities(Arrays.asList(BossAbilities.TREASURE_GOBLIN_LOOT))
                .build();
    }

    /**
     * The body is empty, so nothing about the entity changes after it spawns. That is why no cast
     * to a specific entity type is needed here.
     */
    @Override
    protected void afterSpawn(LivingEntity livingEntity) {
    }
}
