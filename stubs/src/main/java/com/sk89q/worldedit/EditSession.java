// Stand-in for WorldEdit 6.
package com.sk89q.worldedit;

import com.sk89q.worldedit.bukkit.BukkitWorld;

import org.bukkit.Material;

/**
 * Negative limits throw at once; WorldEdit treats -1 as unlimited.
 */
public class EditSession {
    private final BukkitWorld world;
    private final int maxBlocks;
    private int changed;

    public EditSession(BukkitWorld world, int maxBlocks) {
        this.world = world;
        this.maxBlocks = maxBlocks;
    }

    public boolean setBlock(Vector position, int id) throws MaxChangedBlocksException {
        if (++changed > maxBlocks) {
            throw new MaxChangedBlocksException(maxBlocks);
        }
        world.getWorld().getBlockAt(position.getBlockX(), position.getBlockY(), position.getBlockZ()).setType(Material.getMaterial(id));
        return true;
    }
}
