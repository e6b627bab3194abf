// Stand-in server (not Minecraft): the scheduler, running plug-in tasks on ticks (20 a second when the server runs).
package standin.server;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

public class StandInScheduler implements BukkitScheduler {

    private final List<Task> tasks = new ArrayList<>();
    private long currentTick;
    private int nextId = 1;

    public long getCurrentTick() {
        return currentTick;
    }

    @Override
    public BukkitTask runTask(Plugin plugin, Runnable task) {
        return runTaskLater(plugin, task, 1);
    }

    @Override
    public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) {
        Task scheduled = new Task(nextId++, plugin, task, currentTick + Math.max(1, delay));
        tasks.add(scheduled);
        return scheduled;
    }

    @Override
    public void cancelTasks(Plugin plugin) {
        tasks.removeIf(t -> t.plugin.equals(plugin));
    }

    /** One tick: every task that is due runs, in the order it was scheduled. */
    public void tick() {
        currentTick++;
        List<Task> due = new ArrayList<>();
        // The due list is taken before any task runs.
        tasks.removeIf(t -> t.dueTick <= currentTick && due.add(t));
        // A task cancelled by an earlier task in the same tick still runs here, while Bukkit skips
        // a cancelled task even when it was already due.
        for (Task task : due) {
            try {
                task.runnable.run();
            } catch (Throwable e) {
                Bukkit.getLogger().log(Level.WARNING, "Task #" + task.id + " for " + task.plugin.getName() + " generated an exception", e);
            }
        }
    }

    private final class Task implements BukkitTask {

        private final int id;
        private final Plugin plugin;
        private final Runnable runnable;
        private final long dueTick;

        Task(int id, Plugin plugin, Runnable runnable, long dueTick) {
            this.id = id;
            this.plugin = plugin;
            this.runnable = runnable;
            this.dueTick = dueTick;
        }

        @Override
        public int getTaskId() {
            return id;
        }

        @Override
        public Plugin getOwner() {
            return plugin;
        }

        @Override
        public void cancel() {
            tasks.remove(this);
        }
    }
}
