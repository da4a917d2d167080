// Stand-in (stubs/) for a Bukkit server, which is not rebuilt: it loads one plug-in, ticks its
// scheduler 20 times a second and runs the console's commands between ticks.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final ConsoleCommandSender console = new ConsoleCommandSender();
    final BukkitScheduler scheduler = new BukkitScheduler();
    private JavaPlugin plugin;
    private boolean running = true;

    public Server() {
        Bukkit.server = this;
    }

    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    /** Enables the plug-in that the loader's plugin.yml names, with its data folder in folder. */
    @SuppressWarnings("unchecked")
    public void load(ClassLoader loader, File folder) throws Exception {
        Map<String, Object> description;
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        folder.mkdirs();
        plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(new File(folder, (String) description.get("name")), ((Map<String, Object>) description.get("commands")).keySet());
        plugin.onEnable();
    }

    /** Runs a line such as "/br start"; "stop" disables the plug-in and ends the server. */
    public void dispatch(CommandSender sender, String line) {
        String[] words = line.trim().replaceFirst("^/", "").split("\\s+");
        Command command = plugin.getCommand(words[0]);
        if (words[0].equals("stop")) {
            plugin.onDisable();
            running = false;
        } else if (command == null) {
            sender.sendMessage("Unknown command: " + words[0]);
        } else {
            command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
    }

    /** The argument is the plug-in jar; its data folder goes under plugins/ in the current folder. */
    public static void main(String[] args) throws Exception {
        Server server = new Server();
        server.load(new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, Server.class.getClassLoader()), new File("plugins"));
        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> new BufferedReader(new InputStreamReader(System.in)).lines().forEach(lines::add));
        reader.setDaemon(true);
        reader.start();
        while (server.running) {
            Thread.sleep(50);
            server.scheduler.tick();
            for (String line; server.running && (line = lines.poll()) != null; ) {
                if (!line.isBlank()) server.dispatch(server.console, line);
            }
        }
        System.exit(0);
    }
}
