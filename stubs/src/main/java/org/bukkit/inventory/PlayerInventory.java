// Stand-in for the Minecraft server's Bukkit API.
// The stand-in keeps no items: clearing is only shown.
package org.bukkit.inventory;

import org.bukkit.Bukkit;

public class PlayerInventory {
    private final String owner;

    public PlayerInventory(String owner) { this.owner = owner; }
    public void clear() { Bukkit.print(owner + " inventory cleared"); }
}
