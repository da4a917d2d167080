/*
 * Loads one YAML config file into memory and serves values from it by key. When the file is
 * missing, it is created and filled with default messages, delay, prefix and auto-broadcast
 * values, then saved. An existing file is loaded as it is, and keys missing from it are not added.
 */
package valrovia.broadcast.util;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.bukkit.configuration.file.YamlConfiguration;

public class ConfigManager {
    File file;
    YamlConfiguration config;

    /**
     * A failure here is only logged, and the config may then stay null, so later reads fail.
     */
    public ConfigManager(File f)
    {
        this.file = f;
        try
        {
            if (!f.exists())
            {
                f.createNewFile();

                PluginLogger.log("Creating config file...");

                this.config = YamlConfiguration.loadConfiguration(f);

                this.setup();
            }
            else
            {
                this.config = YamlConfiguration.loadConfiguration(f);
            }
        }
        catch (Exception e)
        {
            PluginLogger.error("Broadcaster has encountered a fatal error while processing the configuration (File: "+f.getName()+")");
        }
    }

    /**
     * Writes the defaults into the loaded config and saves them to disk at once. A save failure
     * prints a stack trace but leaves the values in memory.
     */
    public void setup()
    {
        ArrayList<String> messages = new ArrayList<String>();
            messages.add("Example Message!");
            messages.add("Example Message 2!");
        config.set("messages", messages);
        config.set("delay", 1200);
        config.set("prefix", "[Broadcaster]");
        config.set("auto-bc", true);
        try {
            config.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The type is chosen by the caller, as in the boolean read of auto-bc.
     */
    public <T> T get(String s)
    {
        try
        {
            return (T) config.get(s);
        }
        catch (Exception e)
        {
            PluginLogger.error("Broadcaster has encountered a fatal error while processing the configuration (File: "+this.file.getName()+")");
        }
        return null;
    }
}
