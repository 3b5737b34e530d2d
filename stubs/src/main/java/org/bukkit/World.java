// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.inventory.ItemStack;

public class World {
    private final String name;
    // block types by "x,y,z"; air where nothing was set
    public final Map<String, Material> blocks = new HashMap<>();
    private final WorldBorder worldBorder;

    public World(String name) {
        this.name = name;
        worldBorder = new WorldBorder(name);
    }

    public String getName() { return name; }
    public WorldBorder getWorldBorder() { return worldBorder; }
    public Block getBlockAt(int x, int y, int z) { return new Block(this, x, y, z); }

    /**
     * Any rule returns true; Bukkit returns false for a rule that doesn't exist.
     */
    public boolean setGameRuleValue(String rule, String value) {
        Bukkit.print(name + " game rule " + rule + " " + value);
        return true;
    }

    public void dropItemNaturally(Location location, ItemStack item) { Bukkit.print("drop " + item.getType() + " at " + location); }
}
