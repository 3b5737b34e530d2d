// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class BlockBreakEvent extends Event {
    private final Block block;

    /**
     * The player is dropped; Bukkit's event keeps it for getPlayer.
     */
    public BlockBreakEvent(Block block, Player player) { this.block = block; }

    public Block getBlock() { return block; }
}
