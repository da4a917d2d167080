// Stand-in (stubs/) for the Bukkit API: Server.load sets it up.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.bukkit.command.Command;

public abstract class JavaPlugin {
    private static JavaPlugin plugin;
    private File dataFolder;
    private final Map<String, Command> commands = new HashMap<>();

    public void init(File dataFolder, Set<String> commandNames) {
        plugin = this;
        this.dataFolder = dataFolder;
        commandNames.forEach(name -> commands.put(name, new Command(name)));
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public File getDataFolder() {
        return dataFolder;
    }

    /** Null for a name that plugin.yml does not declare. */
    public Command getCommand(String name) {
        return commands.get(name);
    }

    public static <T extends JavaPlugin> T getPlugin(Class<T> type) {
        return type.cast(plugin);
    }
}
