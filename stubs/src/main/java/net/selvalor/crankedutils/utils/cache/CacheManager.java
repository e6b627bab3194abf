// Stand-in for crankedutils' CacheManager: one in-memory cache for each player.
package net.selvalor.crankedutils.utils.cache;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.entity.Player;

public class CacheManager {

    private static final CacheManager INSTANCE = new CacheManager();

    private final Map<UUID, CachedPlayer> players = new HashMap<>();

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    public CachedPlayer getCachedPlayer(Player player) {
        return players.computeIfAbsent(player.getUniqueId(), uuid -> new CachedPlayer());
    }
}
