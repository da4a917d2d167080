/*
 * Sends plugin messages to the server console, with a green tag for normal messages and a red
 * error tag.
 */
package valrovia.broadcast.util;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.command.ConsoleCommandSender;

public class PluginLogger
{
    private static Server server = Bukkit.getServer();
    private static ConsoleCommandSender console = server.getConsoleSender();

    public static void log(String s)
    {
        // The RESET code stops the tag colour from running into the message text.
        console.sendMessage(ChatColor.GREEN + "[Broadcaster] " + ChatColor.RESET + s);
    }

    public static void error(String s)
    {
        console.sendMessage(ChatColor.RED + "[Broadcaster] ERROR: " + ChatColor.RESET + s);
    }
}
