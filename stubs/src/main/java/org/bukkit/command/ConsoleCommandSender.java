// Stand-in (stubs/) for the Bukkit API: the console holds every permission and prints what it receives.
package org.bukkit.command;

public class ConsoleCommandSender extends CommandSender {
    public ConsoleCommandSender() {
        super(true);
    }

    @Override
    public void sendMessage(String message) {
        super.sendMessage(message);
        System.out.println(message);
    }
}
