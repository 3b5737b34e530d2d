/*
 * Registers a PlaceholderAPI expansion that gives other plugins the game state, the alive-player
 * count and the game time as text.
 */
package games.zocus.uhc.addons;

import games.zocus.uhc.game.GameManager;
import games.zocus.uhc.server.Data;

import me.clip.placeholderapi.expansion.PlaceholderExpansion;

import org.bukkit.entity.Player;

public class placeHolderAPI extends PlaceholderExpansion {

    @Override
    public String getIdentifier() {
        // Placeholders take the form %UCHZocus_<params>%, for example %UCHZocus_alive%.
        return "UCHZocus";
    }

    @Override
    public String getAuthor() {
        return "PluginDev";
    }

    @Override
    public String getVersion() {
        return "1.0";
    }

    @Override
    public boolean canRegister(){
        return true;
    }

    @Override
    public String onPlaceholderRequest(Player player, String params) {
        if (player == null){
          return null;
        }
        // Unknown params, and requests without a player, return null, which PlaceholderAPI treats
        // as an unrecognised placeholder.
        switch (params) {
            case "state":
                return "" + GameManager.uhcgameState;
            case "alive":
                return "" + Data.alivePlayer.size();
            case "time":
                return "" + GameManager.Time;
        }

        return null;
    }

}
