/*
 * When a log block is broken, a repeating task climbs one block at a time above it and breaks each
 * log it finds, stopping at the first block that is not Material.LOG.
 */
package games.zocus.uhc.scenarios;

import games.zocus.uhc.server.Loading;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class LumberJack implements Listener {

    @EventHandler
    public void LumberJackEvent(BlockBreakEvent event){
        if (event.getBlock().getType() == Material.LOG){
            asyncLumberJack(event.getBlock().getLocation());
        }
    }

    public void asyncLumberJack(Location location){

        BukkitRunnable bukkitRun = new BukkitRunnable() {
            @Override
            public void run() {
                // Moves the captured location itself, so each run checks one block higher than the
                // run before.
                location.setY(location.getY() + 1);
                if (location.getBlock().getType() == Material.LOG){
                    blockbreak(location);
                } else {
                    this.cancel();
                }

            }
        };
        // runTaskTimer runs on the server's main thread: the first check happens at once, then one
        // every 5 ticks, a quarter second at the normal rate.
        bukkitRun.runTaskTimer(Loading.getPlugin(Loading.class), 0, 5);
    }

    public void blockbreak(Location location){
        // breakNaturally removes the block and drops its items as if it were mined.
        location.getBlock().breakNaturally();
    }


}
