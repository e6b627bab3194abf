/*
 * Cancellable Bukkit event for a boss damaging a player, the reverse of the incoming case. The
 * attacker is the boss's living entity and the victim is the player. It also carries the
 * underlying `EntityDamageByEntityEvent`, so listeners can inspect or adjust it. It starts
 * uncancelled.
 */
package net.selvalor.bosses.events;

import net.selvalor.bosses.struct.Boss;

import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class BossOutgoingPlayerDamageEvent extends Event implements Cancellable {

    private final Boss boss;
    private final LivingEntity attacker;
    private final Player victim;
    /**
     * This holds the same event object passed to the constructor, so changes made through it reach
     * the original damage event.
     */
    private final EntityDamageByEntityEvent damageEvent;

    private boolean cancelled;

    /**
     * Shared by all instances. Bukkit finds listeners through the static `getHandlerList`, which
     * must return this same list.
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

    public LivingEntity getAttacker() {
        return attacker;
    }

    public Player getVictim() {
        return victim;
    }

    public EntityDamageByEntityEvent getDamageEvent() {
        return damageEvent;
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }


    public BossOutgoingPlayerDamageEvent(Boss boss, LivingEntity attacker, Player victim, EntityDamageByEntityEvent damageEvent) {
        this.boss = boss;
        this.attacker = attacker;
        this.victim = victim;
        this.damageEvent = damageEvent;
    }

    @Override
    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

}
