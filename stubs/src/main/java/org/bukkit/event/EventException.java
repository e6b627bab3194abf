// Stand-in for the Bukkit/Spigot 1.8.8 API: a handler's failure, wrapped.
package org.bukkit.event;

public class EventException extends Exception {

    public EventException(Throwable cause) {
        super(cause);
    }
}
