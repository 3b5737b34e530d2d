/*
 * Removes a quitting player from the alive list and, before the game starts, from the spawnable
 * list. It then re-checks whether the game should start or end.
 */
package games.zocus.uhc.events;

import games.zocus.uhc.game.GameManager;
import games.zocus.uhc.game.GameState;
import games.zocus.uhc.server.Data;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerLeave implements Listener{
    GameManager gameManager = new GameManager();
    @EventHandler
    public void onPlayerQuit(PlayerQuitEvent playerQuitEvent){
        Data.alivePlayer.remove(playerQuitEvent.getPlayer());
        if (GameManager.uhcgameState == GameState.Lobby || GameManager.uhcgameState == GameState.STARTING){
            GameManager.cancelTaskIfExist();
            Data.spawnablePlayers.remove(playerQuitEvent.getPlayer());
            // If two or more players are still queued, STARTING is set again; below two the task
            // is cancelled and the state stays as it is.
            if (Data.spawnablePlayers.size() >= 2){
                gameManager.setGameState(GameState.STARTING);
            }
        }


        if (Data.alivePlayer.size() == 1){
           if (GameManager.uhcgameState != GameState.WON){
               gameManager.setGameState(GameState.WON);
           }
        }

    }
}
