// Stand-in for the Bukkit/Spigot 1.8.8 API: a connected player.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;

public interface Player extends HumanEntity, CommandSender {

    boolean performCommand(String command);

    void playSound(Location location, Sound sound, float volume, float pitch);

    void sendTitle(String title, String subtitle);

    float getWalkSpeed();

    void setWalkSpeed(float value);

    void updateInventory();
}
