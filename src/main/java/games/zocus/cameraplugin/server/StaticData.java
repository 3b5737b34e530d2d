package games.zocus.cameraplugin.server;

import org.bukkit.entity.Player;

/**
 * Holds the camera operator's player
 */
public class StaticData {

    /**
     * Null until something assigns it; static, so one value server-wide.
     */
    public static Player CameraPlayer;

}
