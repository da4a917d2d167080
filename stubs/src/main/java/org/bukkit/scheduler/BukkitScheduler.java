// Stand-in (stubs/) for the Bukkit API: the server calls tick() 20 times a second; as on a
// server, a delay or period of 0 means the next tick.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
    private final Map<Integer, Runnable> tasks = new HashMap<>();
    private int lastId;
    private long tick;

    public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
        long[] next = {tick + Math.max(delay, 1)};
        tasks.put(++lastId, () -> {
            if (tick == next[0]) {
                next[0] += Math.max(period, 1);
                task.run();
            }
        });
        return lastId;
    }

    public void cancelTask(int id) {
        tasks.remove(id);
    }

    public void tick() {
        tick++;
        new ArrayList<>(tasks.values()).forEach(Runnable::run);
    }
}
