// Stand-in for the Bukkit/Spigot 1.8.8 API: the server's table of commands.
package org.bukkit.command;

import java.util.List;

public interface CommandMap {

    boolean register(String label, String fallbackPrefix, Command command);

    boolean register(String fallbackPrefix, Command command);

    boolean dispatch(CommandSender sender, String commandLine);

    List<String> tabComplete(CommandSender sender, String commandLine);

    Command getCommand(String name);
}
