/*
 * Drops one random item from the boss's loot table at the boss's location each time it is
 * triggered. It has a cooldown of 0 and a proc chance of 100, and its getters are final, so
 * subclasses cannot change these values.
 */
package net.selvalor.bosses.abilities;

import net.selvalor.bosses.struct.Boss;
import net.selvalor.bosses.struct.BossAbility;
import net.selvalor.loottable.LootTableAPI;

import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;

public class TreasureGoblinLootDrop extends BossAbility {

    @Override
    public final String getName() {
        return "Treasure Goblin Drop";
    }

    @Override
    protected void abilityEffect(Boss boss, LivingEntity bossEntity, Player player) {

        // dropItemNaturally scatters the item slightly around the given location rather than
        // placing it exactly there.
        bossEntity.getWorld().dropItemNaturally(bossEntity.getLocation(), LootTableAPI.getRandomLootItem(boss.getLootTableType()));
    }

    @Override
    public final int getCooldownLength() {
        return 0;
    }

    @Override
    public final double procChance() {
        return 100;
    }
}
