// Stand-in (stubs/) for the Bukkit API.
package org.bukkit;

public enum ChatColor {
    GREEN('a'), RED('c'), RESET('r');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
