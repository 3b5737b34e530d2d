/*
 * Points a designated camera account at the live game. One delayed task puts it in spectator mode
 * above the world origin, and a repeating task walks it through the alive-player list in Data.
 * Both tasks read the camera player from StaticData, and a static cursor shared with the death
 * listener picks the next player.
 */
package games.zocus.uhc.addons;

import games.zocus.cameraplugin.server.StaticData;
import games.zocus.uhc.server.Data;
import games.zocus.uhc.server.Loading;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class camera {
    public static camera Cam = new camera();
    //check if camera is enable in config
    public static Boolean CameraEnable = Loading.getPlugin(Loading.class).getConfig().getBoolean("CameraEnable");
    private Player playerspectate;
    private static int indexplayercam = 0;

    //spawn camera player in specific point of the world.
    public static void startingview(){
        BukkitRunnable bk = new BukkitRunnable() {
            @Override
            public void run() {
                StaticData.CameraPlayer.setGameMode(GameMode.SPECTATOR);
                // Pitch 90 faces straight down, giving a top view from height 220 over x 0, z 0.
                StaticData.CameraPlayer.teleport(new Location(Bukkit.getWorld("World"),0,220,0,90,90));
                cancel();
            }
        };
        bk.runTaskLater(Loading.getPlugin(Loading.class),20);
    }

    public void startcameraRunnable(){
        SwitchViewType();
    }

    // every 140 ticks, alternate between spectating the next player and teleporting to them
    public void SwitchViewType(){
        BukkitRunnable bk = new BukkitRunnable() {
            @Override
            public void run() {
                try{
                    // Each cycle alternates: one run attaches to a player's view, the next
                    // detaches and teleports to the following player.
                    if (StaticData.CameraPlayer.getSpectatorTarget() == null){
                        StaticData.CameraPlayer.setSpectatorTarget(getnextPlayer());
                    }else{
                        StaticData.CameraPlayer.setSpectatorTarget(null);
                        Entity nextPlayer = getnextPlayer();
                        if (nextPlayer == null){
                            cancel();
                        }else{
                            StaticData.CameraPlayer.teleport(nextPlayer);
                        }
                    }
                }catch (Exception e){
                    //Do nothing
                }
            }
        };
        // The first run is immediate, then it repeats every 140 ticks (7 seconds at 20 ticks per
        // second).
        bk.runTaskTimer(Loading.getPlugin(Loading.class),0,140);
    }

    public static Player getnextPlayer(){
        // With three alive players, the calls return indices 0, 1 and 2; the fourth resets to 0
        // and returns player 0 without advancing; an empty list gives null.
        if (indexplayercam >=Data.alivePlayer.size()) {
            indexplayercam = 0;
            return Data.alivePlayer.isEmpty() ? null : Data.alivePlayer.get(indexplayercam);
        }
        return Data.alivePlayer.get(indexplayercam ++);
    }

}
