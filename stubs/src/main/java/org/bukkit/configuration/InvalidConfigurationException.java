// Stand-in for the Bukkit/Spigot 1.8.8 API: a configuration that could not be parsed.
package org.bukkit.configuration;

public class InvalidConfigurationException extends Exception {

    public InvalidConfigurationException(Throwable cause) {
        super(cause);
    }
}
