// Stand-in for crankedutils' DamageHandler: scales an event's damage by a percentage.
package net.selvalor.crankedutils.utils;

import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class DamageHandler {

    /**
     * 25 turns 10 damage into 7.5. The name says who asks and does not change the result.
     */
    public void reduceDamage(double percent, EntityDamageByEntityEvent event, String name) {
        event.setDamage(event.getDamage() * (1 - percent / 100));
    }

    /**
     * 25 turns 10 damage into 12.5.
     */
    public void increaseDamage(double percent, EntityDamageByEntityEvent event, String name) {
        event.setDamage(event.getDamage() * (1 + percent / 100));
    }
}
