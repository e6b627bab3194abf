/*
 * Base for boss abilities: procAbility gates abilityEffect behind a per-entity cooldown and a
 * percentage roll. Last-use times are kept in a map from the boss entity's UUID to milliseconds,
 * and removeFromCooldownCache deletes an entity's entry.
 */
package net.selvalor.bosses.struct;

import java.util.HashMap;
import java.util.Locale;
import java.util.UUID;

import net.selvalor.crankedutils.utils.StringUtils;

import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;

public abstract class BossAbility {

    private final HashMap<UUID, Long> bossAbilityCooldowns;

    protected BossAbility() {
        this.bossAbilityCooldowns = new HashMap<>();
    }

    public abstract String getName();

    protected abstract void abilityEffect(Boss boss, LivingEntity bossEntity, Player player);

    public abstract int getCooldownLength();

    /*
    * 100 percent = chance
    * */
    public abstract double procChance();

    // updates the time this ability was last used
    public void updateAbilityCooldown(LivingEntity bossEntity) {
        this.bossAbilityCooldowns.put(bossEntity.getUniqueId(), System.currentTimeMillis());
    }

    public boolean isAbilityOnCooldown(LivingEntity bossEntity) {
        // The length is cast to long before multiplying so large cooldowns do not overflow int.
        // With 10 seconds and a last use at t, the ability is on cooldown until t + 10000 ms; with
        // no entry it is not on cooldown.
        return (long) this.getCooldownLength() * 1000 + this.bossAbilityCooldowns.getOrDefault(bossEntity.getUniqueId(), 0L) > System.currentTimeMillis();
    }

    public void removeFromCooldownCache(LivingEntity bossEntity) {
        this.bossAbilityCooldowns.remove(bossEntity.getUniqueId());
    }

    public void procAbility(Boss boss, LivingEntity bossEntity, Player player) {
        if (isAbilityOnCooldown(bossEntity)) return;

        // procChance is out of 100: with 25, only rolls up to 25 pass, about a quarter of tries,
        // and the cooldown starts only on a pass.
        if (Math.random() * 100d > procChance()) return;
        updateAbilityCooldown(bossEntity);
        abilityEffect(boss, bossEntity, player);
    }

    public String getID() {
        // The root locale keeps the ID the same whatever the server's default locale is.
        return StringUtils.toNiceString(this.getName()).toLowerCase(Locale.ROOT);
    }

}
