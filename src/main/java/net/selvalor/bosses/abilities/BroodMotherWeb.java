/*
 * Traps nearby players in cobwebs for a short time. For each player within 6 blocks of the boss,
 * it tries to place a web at the feet and at the eyes, records only the locations it actually
 * changed, and schedules a task 60 ticks later that clears webs at those spots. The two helpers
 * are symmetric: placing turns only air into web, and removing turns only web into air. It returns
 * a cooldown of 10 and a proc chance of 5.
 */
package net.selvalor.bosses.abilities;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.selvalor.bosses.BossPlugin;
import net.selvalor.bosses.struct.Boss;
import net.selvalor.bosses.struct.BossAbility;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;

public class BroodMotherWeb extends BossAbility {

    @Override
    public String getName() {
        return "Brood Mother Web";
    }

    @Override
    protected void abilityEffect(Boss boss, LivingEntity bossEntity, Player player) {

        bossEntity
                .getNearbyEntities(6.0, 6.0, 6.0)
                .stream().filter(entity -> entity instanceof Player)
                .map(entity -> (Player) entity)
                .forEach(loopPlayer -> {

                    // A list for each player, captured by that player's despawn task, so each task
                    // undoes only the webs placed for that player.
                    List<Location> locations = new ArrayList<>();

                    for (Location location : Arrays.asList(
                            loopPlayer.getLocation(),
                            loopPlayer.getEyeLocation()
                    )) {
                        // A location is recorded only when air was replaced, so blocks that were
                        // already there are never queued for removal.
                        if (trySetupWebBlock(location)) {
                            locations.add(location);
                        }
                    }

                    /*
                    Despawn Tasks
                     */
                    BossPlugin.getInstance().getServer().getScheduler().runTaskLater(
                            BossPlugin.getInstance(),
                            () -> {

                                // Runs 60 ticks (about 3 seconds) after the webs were placed.
                                for (Location location : locations) {
                                    tryRemoveWebBlock(location);
                                }
                            },
                            60
                    );
                });
    }

    /**
     * The type is checked again at removal time, so a web that was broken or replaced in the
     * meantime leaves the block there untouched.
     */
    private void tryRemoveWebBlock(Location location) {

        if (location.getBlock().getType() == Material.WEB) {
            location.getBlock().setType(Material.AIR);
        }
    }

    /**
     * Returns true only when the block was air and is now web; any other block is left as it is.
     */
    private boolean trySetupWebBlock(Location location) {

        if (location.getBlock().getType() == Material.AIR) {
            location.getBlock().setType(Material.WEB);

            return true;
        }

        return false;
    }

    @Override
    public int getCooldownLength() {
        return 10;
    }

    @Override
    public double procChance() {
        return 5;
    }
}
