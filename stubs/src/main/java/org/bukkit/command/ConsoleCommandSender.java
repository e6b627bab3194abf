// Stand-in for the Bukkit/Spigot 1.8.8 API: the server console as a command sender.
package org.bukkit.command;

public interface ConsoleCommandSender extends CommandSender {
}
