/*
 * Sorts each joining player. The account named by CameraUserName becomes the camera. In Lobby or
 * STARTING, other players are registered as spawnable, reset and sent to the lobby, while later
 * joiners become spectators. Two spawnable players put the game into STARTING.
 */
package games.zocus.uhc.events;

import games.zocus.cameraplugin.server.StaticData;
import games.zocus.uhc.addons.camera;
import games.zocus.uhc.game.GameManager;
import games.zocus.uhc.game.GameState;
import games.zocus.uhc.game.PlayerManager;
import games.zocus.uhc.server.Data;
import games.zocus.uhc.server.Loading;

import org.bukkit.GameMode;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoin implements Listener{

    /**
     * Read once when the listener is constructed.
     */
    private String name = Loading.getPlugin(Loading.class).getConfig().getString("CameraUserName");
    GameManager gameManager = new GameManager();

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent playerJoinEvent){

        // Case-insensitive match; the camera account still falls through to the state checks
        // below.
        if (playerJoinEvent.getPlayer().getName().equalsIgnoreCase(name)){
            StaticData.CameraPlayer = playerJoinEvent.getPlayer();
            camera.startingview();
        }


        if (GameManager.uhcgameState == GameState.Lobby || GameManager.uhcgameState == GameState.STARTING){
            // Called on every join in these states, before the player count is re-checked.
            GameManager.cancelTaskIfExist();
            if (!playerJoinEvent.getPlayer().getName().equalsIgnoreCase(name)){
                Data.spawnablePlayers.add(playerJoinEvent.getPlayer());
                playerJoinEvent.getPlayer().teleport(Data.getLobbySpawnLocation());
                playerJoinEvent.getPlayer().setGameMode(GameMode.SURVIVAL);
                playerJoinEvent.getPlayer().getInventory().clear();
                playerJoinEvent.getPlayer().setDisplayName(playerJoinEvent.getPlayer().getName());
                //Calling the lobbyEffects
                PlayerManager.playerManager.LobbyEffects(playerJoinEvent.getPlayer());
            }
            // The camera account is never added, so one real player plus the camera stays at size
            // 1 and does not start the game.
            if (Data.spawnablePlayers.size() >= 2){
                gameManager.setGameState(GameState.STARTING);
            }
        }else {
            playerJoinEvent.getPlayer().setGameMode(GameMode.SPECTATOR);
        }

    }
}
