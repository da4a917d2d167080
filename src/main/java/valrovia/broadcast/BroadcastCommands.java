/*
 * Handles the broadcast and br commands for senders with the broadcast.admin permission. A first
 * argument of start or stop reaches the plugin instance's start or stop. Every reply begins with
 * the configured prefix, with its ampersand colour codes translated.
 */
package valrovia.broadcast;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class BroadcastCommands implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (!sender.hasPermission("broadcast.admin")) {
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Broadcast.getInstance().getMainConfig().get("prefix"))+
                    ChatColor.DARK_RED+"You lack the permissions to execute this command");
            return true;
        }
        if (cmd.getName().equalsIgnoreCase("broadcast") || cmd.getName().equalsIgnoreCase("br")) {
            if (args.length == 0) {
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Broadcast.getInstance().getMainConfig().get("prefix")) +
                        ChatColor.DARK_RED + "Wrong usage. Do: /broadcast (start/stop)");
                return true;
            }
            // A first argument other than start or stop, such as "restart", gets no reply and
            // changes nothing.
            if (args[0].equalsIgnoreCase("start")) {
                // start cancels any scheduled task before scheduling a new one, so repeated start
                // commands never stack broadcasts.
                Broadcast.getInstance().start();
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Broadcast.getInstance().getMainConfig().get("prefix")) +
                        "Started broadcaster");
            } else if (args[0].equalsIgnoreCase("stop")) {
                Broadcast.getInstance().stop();
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Broadcast.getInstance().getMainConfig().get("prefix")) +
                        "Stopped broadcaster");
            }
        }
        return true;
    }
}
