/*
 * Answers the Debug command with three chat lines to whoever sent it: the current game state, then
 * the sizes of the spawnable and alive player collections, all read from static fields shared with
 * the rest of the plugin.
 */
package games.zocus.uhc.commands;

import games.zocus.uhc.game.GameManager;
import games.zocus.uhc.server.Data;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Debug implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String s, String[] args) {
        if (command.getName().equalsIgnoreCase("Debug")){
            commandSender.sendMessage("State: " + GameManager.uhcgameState);
            commandSender.sendMessage("Spawnable players: " + Data.spawnablePlayers.size());
            commandSender.sendMessage("Alive players: " + Data.alivePlayer.size());
        }
        // Returns true even for another command name, so Bukkit never shows the usage text for
        // this executor.
        return true;
    }
}
