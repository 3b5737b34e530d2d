/*
 * Cancels block breaking for everyone while the game is in the Lobby or STARTING state, and logs
 * the current state to standard output each time.
 */
package games.zocus.uhc.events;

import games.zocus.uhc.game.GameManager;
import games.zocus.uhc.game.GameState;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class PlayerBlockBreak implements Listener {
    @EventHandler
    public void onblockBreak(BlockBreakEvent breakEvent){
        if (GameManager.uhcgameState == GameState.Lobby || GameManager.uhcgameState == GameState.STARTING){
            breakEvent.setCancelled(true);
            System.out.println(GameManager.uhcgameState);
        }
    }
}
