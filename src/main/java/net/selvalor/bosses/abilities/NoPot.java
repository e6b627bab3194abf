/*
 * Stops the given player from throwing splash potions for 5 seconds. abilityEffect adds the player
 * to blockedFromUsingPotions, shows a title, and schedules the player's removal 100 ticks later.
 * onPotionSplashEvent, as an event listener, cancels splashes thrown by players in that list. The
 * list belongs to each instance, so the check only sees players added through the same NoPot
 * object. It returns a cooldown of 20 and a proc chance of 5.
 */
package net.selvalor.bosses.abilities;

import java.util.ArrayList;
import java.util.List;

import net.selvalor.bosses.BossPlugin;
import net.selvalor.bosses.struct.Boss;
import net.selvalor.bosses.struct.BossAbility;
import net.selvalor.crankedutils.utils.CC;
import net.selvalor.crankedutils.utils.TitleUtils;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PotionSplashEvent;

public class NoPot extends BossAbility implements Listener {

    /**
     * A player can be listed more than once if the ability fires again before removal; each
     * scheduled task removes one entry, so the block lasts until the last of those tasks has run.
     */
    private final List<Player> blockedFromUsingPotions = new ArrayList<>();

    @Override
    public String getName() {
        return "No Pot";
    }

    @Override
    protected void abilityEffect(Boss boss, LivingEntity bossEntity, Player player) {

        // Uses the player argument, not the nearby players, so only that one player is blocked.
        this.blockedFromUsingPotions.add(player);

        // Lets the user know thru a FULLSCREEN Title
        TitleUtils.sendTitle(
                player,
                CC.translate("&c&lPOTIONS BLOCKED"),
                CC.translate("&7You cannot use potions for 5s"),
                0,
                2,
                0
        );

        // 100 ticks is 5 seconds at 20 ticks per second, which matches the subtitle text.
        BossPlugin.getInstance().getServer().getScheduler().runTaskLater(
                BossPlugin.getInstance(),
                () -> this.blockedFromUsingPotions.remove(player),
                100
        );
    }

    @Override
    public int getCooldownLength() {
        return 20;
    }

    @Override
    public double procChance() {
        return 5;
    }

    @EventHandler
    public void onPotionSplashEvent(PotionSplashEvent event) {

        // Potions thrown by anything other than a player, such as a dispenser or a mob, are
        // ignored.
        if (!(event.getEntity().getShooter() instanceof Player)) {
            return;
        }

        Player player = (Player) event.getEntity().getShooter();

        // Acts only when the thrown entity's type is SPLASH_POTION.
        if (event.getPotion().getType() == EntityType.SPLASH_POTION) {

            // Only players who are in the list at the moment of the splash are blocked.
            if (!blockedFromUsingPotions.contains(player)) {
                return;
            }

            // The splash is cancelled, so its effects reach no one, and the potion entity is removed.
            event.setCancelled(true);
            event.getEntity().remove();

            player.sendMessage(CC.translate("&c&l(!) &cYou cannot throw potions while blocked"));
        }
    }
}
