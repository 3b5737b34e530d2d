// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {
    public static final Map<String, World> worlds = new LinkedHashMap<>();
    public static final Map<String, Player> onlinePlayers = new LinkedHashMap<>();
    private static final PluginManager pluginManager = new PluginManager();

    public static World getWorld(String name) { return worlds.get(name); }
    public static PluginManager getPluginManager() { return pluginManager; }
    /**
     * A live, removable view; the server's online player collection is unmodifiable.
     */
    public static Collection<Player> getOnlinePlayers() { return onlinePlayers.values(); }

    public static int broadcastMessage(String message) {
        print("broadcast: " + message);
        return onlinePlayers.size();
    }

    public static void print(String line) { System.out.println(line); }
}
