/*
 * Plugin entry point. On enable it moves the game into its lobby state, builds the lobby, and
 * registers listeners, commands and the placeholder expansion. It then sizes the borders of the
 * three worlds to MapSize and stops the overworld's day cycle. The hit and block-break listeners
 * are kept in static fields so that the static unregisterLobbyProtection, which GameManager calls
 * on entering PVP, can remove exactly those instances. On disable it writes the default config if
 * none exists.
 */
package games.zocus.uhc.server;

import games.zocus.uhc.addons.placeHolderAPI;
import games.zocus.uhc.addons.zworldedit;
import games.zocus.uhc.commands.Debug;
import games.zocus.uhc.commands.SetLobby;
import games.zocus.uhc.commands.Stuck;
import games.zocus.uhc.events.PlayerBlockBreak;
import games.zocus.uhc.events.PlayerDeath;
import games.zocus.uhc.events.PlayerHitEvent;
import games.zocus.uhc.events.PlayerJoin;
import games.zocus.uhc.events.PlayerLeave;
import games.zocus.uhc.events.PlayerRegeneration;
import games.zocus.uhc.game.GameManager;
import games.zocus.uhc.game.GameState;
import games.zocus.uhc.scenarios.LumberJack;

import org.bukkit.Bukkit;
import org.bukkit.event.HandlerList;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Main plugin to deal with any startup code
 * any world edits code
 * and open the games first state
 * register methods
 * register events
 */

public class Loading extends JavaPlugin {

    GameManager gameManager = new GameManager();

    private static PlayerHitEvent playerHitEvent = new PlayerHitEvent();
    private static PlayerBlockBreak blockBreakEvent = new PlayerBlockBreak();

    @Override
    public void onEnable() {
        // Loading immediately becomes Lobby, so the server is in Lobby before any listener or
        // command is registered.
        gameManager.setGameState(GameState.Loading);
        zworldedit.zWorldEdit.spawnLobby();
        registerevents();
        registercommand();
        new placeHolderAPI().register();
        // Needs worlds named World, World_nether and World_the_end, because Bukkit.getWorld
        // returns null for a name that isn't loaded.
        Bukkit.getWorld("World").getWorldBorder().setSize(Data.MapSize);
        // The gamerule is passed in string form; "false" freezes the time of day in the overworld
        // only.
        Bukkit.getWorld("World").setGameRuleValue("doDaylightCycle", "false");
        Bukkit.getWorld("World_nether").getWorldBorder().setSize(Data.MapSize);
        Bukkit.getWorld("World_the_end").getWorldBorder().setSize(Data.MapSize);

        // Lets values from the bundled config.yml fill keys that are missing from the loaded
        // config on later reads.
        getConfig().options().copyDefaults(true);


    }

    @Override
    public void onDisable() {

        // saveDefaultConfig writes the bundled config.yml only when no config file exists yet, so
        // it never overwrites a saved one.
        saveDefaultConfig();
    }

    private void registerevents(){
        Bukkit.getPluginManager().registerEvents(new PlayerJoin(), this);
        Bukkit.getPluginManager().registerEvents(new PlayerDeath(), this);
        Bukkit.getPluginManager().registerEvents(new PlayerLeave(), this);
        Bukkit.getPluginManager().registerEvents(new PlayerRegeneration(), this);
        Bukkit.getPluginManager().registerEvents(playerHitEvent, this);
        Bukkit.getPluginManager().registerEvents(blockBreakEvent, this);
        Bukkit.getPluginManager().registerEvents(new LumberJack(), this);
    }

    private void registercommand(){
        // Each name must be declared in plugin.yml, because getCommand returns null for an unknown
        // command.
        getCommand("setlobby").setExecutor(new SetLobby());
        getCommand("stuck").setExecutor(new Stuck());
        getCommand("Debug").setExecutor(new Debug());

    }

    /**
     * unregisterAll removes these listener instances from every event they handled; after the
     * first call nothing is left to remove.
     */
    public static void unregisterLobbyProtection(){
        HandlerList.unregisterAll(playerHitEvent);
        HandlerList.unregisterAll(blockBreakEvent);
    }


}
