// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.inventory.ItemStack;

public class Block {
    private final World world;
    private final int x, y, z;

    public Block(World world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Material getType() { return world.blocks.getOrDefault(x + "," + y + "," + z, Material.AIR); }
    public void setType(Material type) { world.blocks.put(x + "," + y + "," + z, type); }
    public Location getLocation() { return new Location(world, x, y, z, 0, 0); }

    public boolean breakNaturally() {
        Material type = getType();
        setType(Material.AIR);
        if (type == Material.AIR) {
            return false;
        }
        // Drops its own type; the server drops the usual loot, such as cobblestone for stone.
        world.dropItemNaturally(getLocation(), new ItemStack(type));
        return true;
    }
}
