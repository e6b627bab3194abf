// Stand-in for the Bukkit/Spigot 1.8.8 API: the command map, keyed by label, alias and "prefix:label".
package org.bukkit.command;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

public class SimpleCommandMap implements CommandMap {

    protected final Map<String, Command> knownCommands = new HashMap<>();

    @Override
    public boolean register(String fallbackPrefix, Command command) {
        return register(command.getName(), fallbackPrefix, command);
    }

    @Override
    public boolean register(String label, String fallbackPrefix, Command command) {
        label = label.toLowerCase(Locale.ROOT).trim();
        String prefix = fallbackPrefix.toLowerCase(Locale.ROOT).trim();
        boolean registered = knownCommands.putIfAbsent(label, command) == null;
        knownCommands.put(prefix + ":" + label, command);
        for (String alias : command.getAliases()) {
            alias = alias.toLowerCase(Locale.ROOT);
            knownCommands.putIfAbsent(alias, command);
            knownCommands.put(prefix + ":" + alias, command);
        }
        command.register(this);
        return registered;
    }

    @Override
    public boolean dispatch(CommandSender sender, String commandLine) {
        // Trims the line and keeps trailing empty arguments, which Bukkit's split drops.
        String[] parts = commandLine.trim().split(" ", -1);
        Command command = getCommand(parts[0]);
        if (command == null) return false;
        // Passes the label as typed, not lowercased as Bukkit does, and lets exceptions from
        // execute escape, where Bukkit wraps them in a CommandException.
        command.execute(sender, parts[0], Arrays.copyOfRange(parts, 1, parts.length));
        return true;
    }

    @Override
    public List<String> tabComplete(CommandSender sender, String commandLine) {
        int space = commandLine.indexOf(' ');
        if (space < 0) {
            String start = commandLine.toLowerCase(Locale.ROOT);
            return knownCommands.keySet().stream().filter(k -> k.startsWith(start)).sorted().collect(Collectors.toList());
        }
        Command command = getCommand(commandLine.substring(0, space));
        if (command == null) return new ArrayList<>();
        String[] args = commandLine.substring(space + 1).split(" ", -1);
        return command.tabComplete(sender, commandLine.substring(0, space), args);
    }

    @Override
    public Command getCommand(String name) {
        return knownCommands.get(name.toLowerCase(Locale.ROOT));
    }
}
