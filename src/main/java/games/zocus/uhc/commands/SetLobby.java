/*
 * Handles the setlobby command by writing the sender's current world and coordinates into the
 * plugin config under Lobby, then saving it to disk.
 */
package games.zocus.uhc.commands;

import games.zocus.uhc.server.Loading;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SetLobby implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String s, String[] args) {
        if (command.getName().equalsIgnoreCase("setlobby")){
            if (commandSender instanceof Player){
                // Players without the permission get no reply; only non-player senders such as the
                // console see the refusal message.
                if (commandSender.hasPermission("zocusuhc.setlobby")){
                    MethodSetLobby((Player) commandSender);
                    // Saved after the values are set, so the new lobby survives a restart.
                    Loading.getPlugin(Loading.class).saveConfig();
                }
            }else{
                commandSender.sendMessage("You can't do this");
            }
        }
        return false;
    }


    /**
     * Stores only the world name and x, y, z; the player's facing (yaw and pitch) is not kept.
     */
    public void MethodSetLobby(Player permPlayer){
        Location playerLocation = permPlayer.getLocation();
        double x = playerLocation.getX();
        double y = playerLocation.getY();
        double z = playerLocation.getZ();
        String WorldName = playerLocation.getWorld().getName();
        Loading.getPlugin(Loading.class).getConfig().set("Lobby.World",WorldName);
        Loading.getPlugin(Loading.class).getConfig().set("Lobby.x",x);
        Loading.getPlugin(Loading.class).getConfig().set("Lobby.y",y);
        Loading.getPlugin(Loading.class).getConfig().set("Lobby.z",z);
    }


}
