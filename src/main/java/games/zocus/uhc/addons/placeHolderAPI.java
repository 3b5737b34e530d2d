package games.zocus.uhc.addons;

import me.clip.placeholderapi.expansion.PlaceholderExpansion;

import org.bukkit.entity.Player;

public class placeHolderAPI extends PlaceholderExpansion {

    @Override
    public String getIdentifier() {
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

        return null;
    }

}
