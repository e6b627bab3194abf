// Stand-in for leaderboards' LeaderboardsAPI: each player's stats, kept in memory.
package net.selvalor.leaderboards;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class LeaderboardsAPI {

    private static final Map<UUID, PlayerStats> STATS = new HashMap<>();

    public static PlayerStats getPlayerStats(UUID uuid) {
        return STATS.computeIfAbsent(uuid, id -> new PlayerStats());
    }
}
