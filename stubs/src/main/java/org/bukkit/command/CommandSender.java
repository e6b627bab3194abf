// Stand-in for the Bukkit/Spigot 1.8.8 API: whoever can run a command and be told something.
package org.bukkit.command;

import org.bukkit.Server;
import org.bukkit.permissions.Permissible;

public interface CommandSender extends Permissible {

    void sendMessage(String message);

    void sendMessage(String[] messages);

    Server getServer();

    String getName();
}
