/*
 * Cancellable Bukkit event for a player damaging a boss. The victim is the boss's living entity
 * and the attacker is the player. It also carries the underlying `EntityDamageByEntityEvent`, so
 * listeners can read or change the raw damage. It starts uncancelled.
 */
package net.selvalor.bosses.events;

import net.selvalor.bosses.struct.Boss;

import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class BossIncomingPlayerDamageEvent extends Event implements Cancellable {

    private final Boss boss;
    private final LivingEntity victim;
    private final Player attacker;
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

    public LivingEntity getVictim() {
        return victim;
    }

    public Player getAttacker() {
        return attacker;
    }

    public EntityDamageByEntityEvent getDamageEvent() {
        return damageEvent;
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }


    public BossIncomingPlayerDamageEvent(Boss boss, LivingEntity victim, Player attacker, EntityDamageByEntityEvent damageEvent) {
        this.boss = boss;
        this.victim = victim;
        this.attacker = attacker;
        this.damageEvent = damageEvent;
    }

    @Override
    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

}
