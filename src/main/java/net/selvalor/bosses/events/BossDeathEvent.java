/*
 * Cancellable Bukkit event that carries a boss, its living entity and the killing player. It
 * starts uncancelled. Listeners may flip the flag, and the code that fires the event reads it.
 */
package net.selvalor.bosses.events;

import net.selvalor.bosses.struct.Boss;

import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class BossDeathEvent extends Event implements Cancellable {

    private final Boss boss;
    private final LivingEntity entity;
    private final Player killer;

    private boolean cancelled;

    /**
     * One handler list is shared by every instance. Bukkit registers listeners through the static
     * `getHandlerList`, so both accessors must return this same object.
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

    public Player getKiller() {
        return killer;
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }


    public BossDeathEvent(Boss boss, LivingEntity entity, Player killer) {
        this.boss = boss;
        this.entity = entity;
        this.killer = killer;
    }

    @Override
    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
