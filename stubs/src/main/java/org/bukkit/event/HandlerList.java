// Stand-in for the Bukkit/Spigot 1.8.8 API: the handlers of one event class, called by priority.
package org.bukkit.event;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.RegisteredListener;

public class HandlerList {

    private static final List<HandlerList> ALL_LISTS = new ArrayList<>();

    private final List<RegisteredListener> handlers = new ArrayList<>();

    public HandlerList() {
        synchronized (ALL_LISTS) {
            ALL_LISTS.add(this);
        }
    }

    /**
     * A listener that is already registered is simply added again here; Bukkit's register throws
     * IllegalStateException for it.
     */
    public synchronized void register(RegisteredListener listener) {
        handlers.add(listener);
        // A stable sort keeps handlers of one priority in the order they were registered.
        handlers.sort(Comparator.comparing(RegisteredListener::getPriority));
    }

    public synchronized void unregister(Plugin plugin) {
        handlers.removeIf(l -> l.getPlugin().equals(plugin));
    }

    public synchronized void unregister(Listener listener) {
        handlers.removeIf(l -> l.getListener() == listener);
    }

    public synchronized RegisteredListener[] getRegisteredListeners() {
        return handlers.toArray(new RegisteredListener[0]);
    }

    public static void unregisterAll(Plugin plugin) {
        synchronized (ALL_LISTS) {
            ALL_LISTS.forEach(h -> h.unregister(plugin));
        }
    }

    public static void unregisterAll(Listener listener) {
        synchronized (ALL_LISTS) {
            ALL_LISTS.forEach(h -> h.unregister(listener));
        }
    }

    public static ArrayList<RegisteredListener> getRegisteredListeners(Plugin plugin) {
        ArrayList<RegisteredListener> found = new ArrayList<>();
        synchronized (ALL_LISTS) {
            for (HandlerList h : ALL_LISTS) {
                for (RegisteredListener l : h.getRegisteredListeners()) {
                    if (l.getPlugin().equals(plugin)) found.add(l);
                }
            }
        }
        return found;
    }
}
