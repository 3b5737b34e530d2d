// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {
    private static final List<BukkitRunnable> scheduled = new ArrayList<>();
    private static long currentTick;
    private long nextRun;
    private long period;

    public void runTaskLater(Plugin plugin, long delay) { runTaskTimer(plugin, delay, 0); }

    /**
     * Unlike Bukkit, scheduling an already scheduled task adds it again rather than throwing
     * IllegalStateException.
     */
    public void runTaskTimer(Plugin plugin, long delay, long period) {
        nextRun = currentTick + delay;
        this.period = period;
        scheduled.add(this);
    }

    public void cancel() { scheduled.remove(this); }

    // the server's clock, advanced by the host: runs each task that is due
    public static void tick() {
        currentTick++;
        for (BukkitRunnable task : new ArrayList<>(scheduled)) {
            if (scheduled.contains(task) && task.nextRun <= currentTick) {
                if (task.period > 0) {
                    task.nextRun += task.period;
                } else {
                    scheduled.remove(task);
                }
                task.run();
            }
        }
    }
}
