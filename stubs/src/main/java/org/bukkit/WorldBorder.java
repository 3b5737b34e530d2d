// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit;

public class WorldBorder {
    private final String world;

    WorldBorder(String world) { this.world = world; }

    public void setSize(double newSize) { setSize(newSize, 0); }

    /**
     * Only prints; no size is stored.
     */
    public void setSize(double newSize, long seconds) { Bukkit.print(world + " border " + newSize + (seconds > 0 ? " over " + seconds + " s" : "")); }
}
