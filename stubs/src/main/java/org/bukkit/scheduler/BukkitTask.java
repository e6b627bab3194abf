// Stand-in for the Bukkit/Spigot 1.8.8 API: a scheduled task.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public interface BukkitTask {

    int getTaskId();

    Plugin getOwner();

    void cancel();
}
