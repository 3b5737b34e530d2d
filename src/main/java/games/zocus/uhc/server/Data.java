/*
 * Static values and player lists that the game and player managers, and the plugin on startup,
 * read and change.
 */
package games.zocus.uhc.server;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;

/**
 * This class holds the location
 * and any other important information
 */
public class Data {


    /**
     * Reads the Lobby entries of the plugin config on each call instead of caching them. Yaw and
     * pitch are always 0.
     */
    public static Location getLobbySpawnLocation(){
        String World = Loading.getPlugin(Loading.class).getConfig().getString("Lobby.World");
        double x = Loading.getPlugin(Loading.class).getConfig().getDouble("Lobby.x");
        double y = Loading.getPlugin(Loading.class).getConfig().getDouble("Lobby.y");
        double z = Loading.getPlugin(Loading.class).getConfig().getDouble("Lobby.z");
        return new Location(Bukkit.getWorld(World), x, y, z, 0, 0);
    }

    /**
     * Evaluated once, when Data is first initialized, so it needs the plugin loaded at that point
     * and later config changes don't reach it.
     */
    public static double MapSize = Loading.getPlugin(Loading.class).getConfig().getDouble("MapSize");

    public static ArrayList<Player> spawnablePlayers = new ArrayList<>();

    /**
     * From the ACTIVE state on, GameManager makes this field refer to the spawnablePlayers list
     * itself.
     */
    public static ArrayList<Player> alivePlayer = new ArrayList<>();



}
