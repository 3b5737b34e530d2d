/*
 * Handles the stuck command by moving a player straight up to the first air block at or above
 * their feet. X and z are kept. The console or any other sender that is not a player only gets a
 * refusal message.
 */
package games.zocus.uhc.commands;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Stuck implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String s, String[] args) {
        if (command.getName().equalsIgnoreCase("stuck")){
            if (commandSender instanceof Player){
                // climb up until an air block is found
                Location location = ((Player) commandSender).getLocation();
                // Starts with the block at the player's feet, so a player already standing in air
                // is teleported to where they are. Example: stone at y 100, dirt at 101, nothing
                // at 102 gives 100 → 101 → 102.
                while (location.getBlock().getType() != Material.AIR){
                    location.setY(location.getY() + 1);
                }
                ((Player) commandSender).teleport(location);
            }else{
                commandSender.sendMessage("You can't do this");
            }
        }
        return true;
    }
}
