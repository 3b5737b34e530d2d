// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public class Entity implements CommandSender {
    private final String name;
    private Location location;

    public Entity(String name, Location location) {
        this.name = name;
        this.location = location;
    }

    public String getName() { return name; }
    public Location getLocation() { return new Location(location.getWorld(), location.getX(), location.getY(), location.getZ(), 0, 0); }

    /**
     * Always succeeds; the server returns false for a dead entity or one with passengers.
     */
    public boolean teleport(Location location) {
        this.location = location;
        return true;
    }

    public boolean teleport(Entity destination) { return teleport(destination.getLocation()); }

    @Override
    public void sendMessage(String message) { Bukkit.print("to " + name + ": " + message); }

    @Override
    public boolean hasPermission(String name) { return false; }
}
