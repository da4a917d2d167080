package valrovia.broadcast;

import java.io.File;

import valrovia.broadcast.thread.Broadcaster;
import valrovia.broadcast.util.ConfigManager;
import valrovia.broadcast.util.PluginLogger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Plugin entry point. It loads config.yml, registers the commands and schedules the message
 * broadcaster.
 */
public class Broadcast extends JavaPlugin
{
    Server server = Bukkit.getServer();
    ConsoleCommandSender console = server.getConsoleSender();
    private ConfigManager mainConfig;
    private Broadcaster bc;

    public void onEnable()
    {
        PluginLogger.log("Starting up Broadcaster...");

        // The data folder must exist before ConfigManager can create config.yml inside it.
        if (!getDataFolder().exists()) getDataFolder().mkdir();

        mainConfig = new ConfigManager(new File(getDataFolder() + File.separator + "config.yml"));

        bc = new Broadcaster();

        PluginLogger.log("Successfully started up Broadcaster");
        PluginLogger.log("=====================================");
        PluginLogger.log("Plugin created by Sample Works");
        PluginLogger.log("=====================================");

        BroadcastCommands c = new BroadcastCommands();
        getCommand("broadcast").setExecutor(c);
        getCommand("br").setExecutor(c);

        // This key must hold a boolean, because the cast unboxes the value.
        if ((boolean) mainConfig.get("auto-bc")) start();
    }

    public void start()
    {
        // A task already scheduled is cancelled, so only one runs.
        stop();
        // The delay is in server ticks and serves as both the first delay and the period. The
        // default 1200 at 20 ticks per second is 60 seconds.
        // The task id is stored so stop() can cancel this task.
        bc.id = Bukkit.getScheduler().scheduleSyncRepeatingTask(this, bc, Integer.toUnsignedLong(mainConfig.get("delay")), Integer.toUnsignedLong(mainConfig.get("delay")));
    }

    public void stop()
    {
        Bukkit.getScheduler().cancelTask(bc.id);
    }

    public static Broadcast getInstance()
    {
        return JavaPlugin.getPlugin(Broadcast.class);
    }

    public ConfigManager getMainConfig()
    {
        return mainConfig;
    }

    public void onDisable()
    {
        PluginLogger.log("Successfully stopped Broadcaster");
    }
}
