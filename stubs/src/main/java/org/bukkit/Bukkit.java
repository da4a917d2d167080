// Stand-in (stubs/) for the Bukkit API.
package org.bukkit;

import org.bukkit.scheduler.BukkitScheduler;

public class Bukkit {
    static Server server;

    public static Server getServer() {
        return server;
    }

    public static BukkitScheduler getScheduler() {
        return server.scheduler;
    }

    /** There are no players: the console alone receives it. */
    public static void broadcastMessage(String message) {
        server.getConsoleSender().sendMessage(message);
    }
}
