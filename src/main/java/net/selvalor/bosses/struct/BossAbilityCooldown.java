/*
 * Named cooldown keyed "boss_ability_" plus the ability's ID, lasting the given duration.
 */
package net.selvalor.bosses.struct;

import net.selvalor.crankedutils.utils.cache.cooldown.CurrentCooldown;

public class BossAbilityCooldown extends CurrentCooldown {

    public BossAbilityCooldown(BossAbility bossAbility, int duration) {
        super("boss_ability_" + bossAbility.getID(), duration);
    }
}
