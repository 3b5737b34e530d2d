// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit;

public enum ChatColor {
    RED;

    @Override
    public String toString() { return "§c"; }
}
