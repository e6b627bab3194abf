package net.selvalor.bosses.events;

import net.selvalor.bosses.struct.Boss;

import org.bukkit.entity.LivingEntity;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Fired when a boss has spawned, before its afterSpawn hook runs. Not cancellable: Boss.spawnBoss
 * keeps the boss whatever the listeners do.
 */
public class BossSpawnEvent extends Event {

    private final Boss boss;
    private final LivingEntity entity;

    /**
     * Bukkit needs getHandlers and the static getHandlerList to return this same shared list.
     */
    private static final HandlerList handlers = new HandlerList();

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }

    public Boss getBoss() {
        return boss;
    }

    public LivingEntity getEntity() {
        return entity;
    }


    public BossSpawnEvent(Boss boss, LivingEntity entity) {
        this.boss = boss;
        this.entity = entity;
    }
}
