// Stand-in (stubs/) for the Bukkit API: a sender that keeps what it receives.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

public class CommandSender {
    public final List<String> messages = new ArrayList<>();
    private final boolean admin;

    /** An admin holds every permission. */
    public CommandSender(boolean admin) {
        this.admin = admin;
    }

    public void sendMessage(String message) {
        messages.add(message);
    }

    public boolean hasPermission(String permission) {
        return admin;
    }
}
