/*
 * Freezes every player within 6 blocks of the boss for 100 ticks and damages them at the start and
 * at the end. The subtitle, damage and cooldown come from the boss when it implements
 * TrapAttributes, and fall back to fixed defaults otherwise. abilityEffect stores the boss in a
 * field before reading those values, so getCooldownLength reflects the boss that last triggered
 * the ability. It returns a proc chance of 10.
 */
package net.selvalor.bosses.abilities;

import net.selvalor.bosses.BossPlugin;
import net.selvalor.bosses.interfaces.TrapAttributes;
import net.selvalor.bosses.struct.Boss;
import net.selvalor.bosses.struct.BossAbility;
import net.selvalor.crankedutils.utils.CC;
import net.selvalor.crankedutils.utils.TitleUtils;

import org.bukkit.Sound;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;

public class Trap extends BossAbility {

    /**
     * Holds the boss from the latest abilityEffect call; the three attribute getters read it.
     */
    private Boss boss;

    @Override
    public String getName() {
        return "Trap Ability";
    }

    @Override
    protected void abilityEffect(Boss boss, LivingEntity bossEntity, Player player) {
        // Must be assigned before getSubTitle and getTickDamage are called, since both read this
        // field.
        this.boss = boss;
        // Both values are computed once and captured by the immediate hit and by the delayed task
        // alike.
        String subTitle = getSubTitle();
        double tickDamage = getTickDamage();

        bossEntity
                .getNearbyEntities(6.0, 6.0, 6.0)
                .stream()
                .filter(entity -> entity instanceof Player)
                .map(entity -> (Player) entity)
                .forEach(loopPlayer -> {
                    // A walk speed of 0 stops walking; the 0.2f set later is the Bukkit default
                    // walk speed.
                    loopPlayer.setWalkSpeed(0);
                    loopPlayer.damage(tickDamage);
                    loopPlayer.playSound(
                            loopPlayer.getLocation(),
                            Sound.PISTON_RETRACT,
                            2.0f,
                            3.0f
                    );

                    // Lets the user know thru a FULLSCREEN Title
                    TitleUtils.sendTitle(
                            loopPlayer,
                            CC.translate("&c&lTRAPPED"),
                            CC.translate("&7" + subTitle),
                            0,
                            4,
                            0
                    );

                    // After 100 ticks (5 seconds) walk speed is set to 0.2 and a second hit lands,
                    // so each player takes tickDamage twice; with a tickDamage of 2 that is 4 in
                    // total.
                    BossPlugin.getInstance().getServer().getScheduler().runTaskLater(
                            BossPlugin.getInstance(),
                            () -> {
                                loopPlayer.setWalkSpeed(0.2f);

                                loopPlayer.damage(tickDamage);
                            },
                            100L
                    );
                });
    }

    /**
     * Falls back to "You have been trapped" when the boss does not implement TrapAttributes or its
     * subtitle is null.
     */
    private String getSubTitle() {

        if (!(this.boss instanceof TrapAttributes)) {
            return "You have been trapped";
        }

        TrapAttributes trapAttributes = (TrapAttributes) this.boss;

        if (trapAttributes.getSubTitle() == null) {
            return "You have been trapped";
        }

        return trapAttributes.getSubTitle();
    }

    /**
     * Gives 1 as the default damage when the boss does not implement TrapAttributes.
     */
    private double getTickDamage() {

        if (!(this.boss instanceof TrapAttributes)) {
            return 1;
        }

        return ((TrapAttributes) this.boss).getTickDamage();
    }

    /**
     * Returns 1 until a boss implementing TrapAttributes has triggered the effect, and that boss's
     * value from then on.
     */
    @Override
    public int getCooldownLength() {
        if (!(this.boss instanceof TrapAttributes)) {
            return 1;
        }

        return ((TrapAttributes) this.boss).getCooldownLength();
    }

    @Override
    public double procChance() {
        return 10;
    }
}
