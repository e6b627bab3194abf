// Stand-in for crankedutils' CachedPlayer: a player's cooldowns by name.
package net.selvalor.crankedutils.utils.cache;

import java.util.HashMap;
import java.util.Map;

import net.selvalor.crankedutils.utils.cache.cooldown.CurrentCooldown;

public class CachedPlayer {

    private final Map<String, CurrentCooldown> caches = new HashMap<>();

    public boolean hasCache(String name) {
        return caches.containsKey(name);
    }

    public CurrentCooldown getCache(String name) {
        return caches.get(name);
    }

    /**
     * Replaces any cooldown of the same name.
     */
    public void registerCache(CurrentCooldown cooldown) {
        caches.put(cooldown.getName(), cooldown);
    }
}
