/*
 * Keeps the bosses alive in the world in a map from entity UUID to BossInfo, so a lookup from any
 * Entity goes through its unique ID. Bosses enter through addBossToCache and leave through
 * removeBossFromCache or killAllAliveBosses. Damage updates are forwarded to the matching
 * BossInfo.
 */
package net.selvalor.bosses.struct;

import java.util.Collection;
import java.util.HashMap;
import java.util.UUID;

import net.selvalor.bosses.interfaces.Incrementable;

import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.Nullable;

public class BossManager {


    private final HashMap<UUID, BossInfo> aliveBosses = new HashMap<>();

    public void addBossToCache(LivingEntity livingEntity, Boss boss){
        // Adding the same entity again replaces its BossInfo, which starts a fresh, empty damage
        // record.
        this.aliveBosses.put(livingEntity.getUniqueId(), new BossInfo(boss, livingEntity));
    }

    public void removeBossFromCache(Entity entity) {
        this.aliveBosses.remove(entity.getUniqueId());
    }

    public Collection<BossInfo> getAllAliveBossesInfo() {
        // Returns the map's live view, not a copy, so later adds and removes show through it.
        return this.aliveBosses.values();
    }

    public Collection<UUID> getAllAliveBossesIds() {
        return this.aliveBosses.keySet();
    }

    /**
     * Counts only bosses whose Boss implements Incrementable, so the result can be lower than the
     * number of cached entries.
     */
    public int getAliveBossesAmount() {
        int alive = 0;
        for(BossInfo boss : getAllAliveBossesInfo())
            if(boss.getBoss() instanceof Incrementable) alive++;

        return alive;
    }

    public boolean isBoss(Entity entity) {
        if(!(entity instanceof LivingEntity)) return false;

        return this.aliveBosses.containsKey(entity.getUniqueId());
    }

    @Nullable
    public Boss getBoss(Entity entity) {
        if(!this.aliveBosses.containsKey(entity.getUniqueId())) return null;

        return this.aliveBosses.get(entity.getUniqueId()).getBoss();
    }

    public BossInfo getBossInfo(Entity entity) {
        return this.aliveBosses.get(entity.getUniqueId());
    }

    private void clearCache() {
        this.aliveBosses.clear();
    }

    public void killAllAliveBosses(){

        // Each entity is removed from the world first, and then the whole map is cleared at once.
        for(BossInfo bossInfo : getAllAliveBossesInfo())
            bossInfo.getLivingEntity().remove();

        clearCache();
    }

    public void updateDamageDealtToBossByPlayer(Entity boss, Player player, double damage) {
        // getBossInfo returns null for an entity that is not cached, so this throws a
        // NullPointerException unless the entity was added first.
        getBossInfo(boss).updatePlayerDamage(player, damage);
    }
}
