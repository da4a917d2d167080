/*
 * Repeating task that broadcasts the configured messages one per run, cycling through the list in
 * order.
 */
package valrovia.broadcast.thread;

import java.util.List;

import valrovia.broadcast.Broadcast;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;

public class Broadcaster implements Runnable {

    /**
     * Index of the next message to send; it carries over when the task is stopped and started
     * again.
     */
    public int clock = 0;
    /**
     * Scheduler task id, set by the plugin when it schedules this task and used to cancel it.
     */
    public int id;

    @Override
    public void run() {
        // The message list is read from the config on every run.
        String message = ((List<String>) Broadcast.getInstance().getMainConfig().get("messages")).get(clock);
        Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', Broadcast.getInstance().getMainConfig().get("prefix"))+
        message);
        clock++;
        // wrap around to the first message after the last one
        if (clock == ((List<String>) Broadcast.getInstance().getMainConfig().get("messages")).size()) {
            clock = 0;
        }
    }
}
