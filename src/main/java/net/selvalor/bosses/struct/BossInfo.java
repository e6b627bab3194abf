/*
 * Tracks one live boss: its Boss definition, its entity in the world, and a running damage total
 * per player keyed by UUID. updatePlayerDamage adds to the stored total. The two ranking methods
 * sort those totals in descending order and resolve them to online players.
 */
package net.selvalor.bosses.struct;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.stream.Collectors;

import lombok.Getter;

import org.bukkit.Bukkit;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;

public class BossInfo {

    @Getter private final Boss boss;
    @Getter private final LivingEntity livingEntity;
    /**
     * Totals stay stored for players who go offline; the ranking methods skip those players only
     * while they are offline.
     */
    private final HashMap<UUID, Double> damageDealtToBossByPlayers = new HashMap<>();

    public void updatePlayerDamage(Player player,  double damage) {
        // Reads the prior total before writing, so hits of 4.0 and then 2.5 leave 6.5; a player's
        // first hit adds to 0.0.
        damageDealtToBossByPlayers.put(player.getUniqueId(), damage + getDamageDealtByPlayer(player));
    }

    public double getDamageDealtByPlayer(Player player) {
        return damageDealtToBossByPlayers.getOrDefault(player.getUniqueId(), 0.0);
    }

    /**
     * Sorted from highest to lowest damage and limited to at most three entries. Offline players
     * are skipped, as Bukkit.getPlayer gives null for them.
     */
    public List<Player> getTop3HighestDamage() {
        return damageDealtToBossByPlayers.entrySet()
                .stream()
                .sorted(Map.Entry.<UUID, Double>comparingByValue().reversed())
                .map(Map.Entry::getKey)
                .map(Bukkit::getPlayer)
                .filter(Objects::nonNull)
                .limit(3)
                .collect(Collectors.toList());
    }

    /**
     * Returns null when no online player has recorded damage; offline players are skipped.
     */
    public Player getHighestDamage(){

        return damageDealtToBossByPlayers.entrySet()
                .stream()
                .sorted(Map.Entry.<UUID, Double>comparingByValue().reversed())
                .map(Map.Entry::getKey)
                .map(Bukkit::getPlayer)
                .filter(Objects::nonNull)
                .findFirst()
                .orElse(null);
    }

    /**
     * The damage map starts empty, so getHighestDamage returns null and getTop3HighestDamage an
     * empty list until a player is recorded.
     */
    public BossInfo(Boss boss, LivingEntity livingEntity) {
        this.boss = boss;
        this.livingEntity = livingEntity;
    }
}
