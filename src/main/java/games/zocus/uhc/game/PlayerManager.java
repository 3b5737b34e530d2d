/*
 * Restores players' stats and places the spawnable players on a circle around x=0, z=0 of the
 * overworld when the match starts. SpawnPlayerMap teleports each entry of Data.spawnablePlayers to
 * a point whose X and Z come from its index and the list size. The Y is found by scanning upward
 * for air. After each teleport, SpawnEffects refills health and food and adds regeneration and
 * saturation for every spawnable player.
 */
package games.zocus.uhc.game;

import games.zocus.uhc.server.Data;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * This class controls the players in the uhc
 * it applies effects to the players
 * SpawnPlayerMap will find where players should spawn
 */

public class PlayerManager {

    public static PlayerManager playerManager= new PlayerManager();

    public void LobbyEffects(Player player){
        player.setSaturation(500);
        player.setFoodLevel(20);
        player.setHealth(20);


    }

    public void SpawnEffects(){
        // Duration 500 ticks is 25 seconds at the normal rate, and amplifier 5 is level six, with
        // no ambient flag and no particles. The same effect objects are reused for every player.
        PotionEffect regeneration = new PotionEffect(PotionEffectType.REGENERATION, 500, 5, false,false);
        PotionEffect saturation = new PotionEffect(PotionEffectType.SATURATION, 500, 5, false,false);
        // Counts from the list size down to 1 and reads index count minus 1, so entries are
        // visited from last to first. An empty list skips the loop.
        for (int playercount = Data.spawnablePlayers.size(); playercount != 0; playercount--){
            Player player = Data.spawnablePlayers.get(playercount - 1);
            player.addPotionEffect(regeneration);
            player.addPotionEffect(saturation);
            player.setSaturation(5);
            player.setFoodLevel(20);
            player.setHealth(20);
        }
    }

    public void SpawnPlayerMap(){
        for (int playerindex = Data.spawnablePlayers.size(); playerindex != 0; playerindex--){
            Location location = new Location(Bukkit.getWorld("World"), positionX(playerindex), positionY(playerindex), positionZ(playerindex), 0, 0);
            Data.spawnablePlayers.get(playerindex - 1).teleport(location);
            // Runs once per teleported player, and each call covers the whole list, so with n
            // players everyone receives the effects n times.
            SpawnEffects();
        }
    }

    private double positionX(int playerindex){
        int playercount = Data.spawnablePlayers.size();
        // The angle index·π/(0.5·count) equals 2π·index/count, which spreads players evenly on a
        // circle of radius 0.375·MapSize. For example, with MapSize 1000 and 4 players the radius
        // is 375: index 1 gives (0, 375) and index 4 gives (375, 0).
        return Data.MapSize * 0.375 * Math.cos(playerindex * Math.PI / (0.5 * playercount));
    }

    private double positionZ(int playerindex){
        int playercount = Data.spawnablePlayers.size();
        return Data.MapSize * 0.375 * Math.sin(playerindex * Math.PI / (0.5 * playercount));
    }

    private double positionY(int playerindex){
        double blockheight = 62;
        Location location = new Location(Bukkit.getWorld("World"), positionX(playerindex), blockheight, positionZ(playerindex), 0, 0);
        // climb up until an air block is found
        while (location.getBlock().getType() != Material.AIR){
            location.setY(blockheight);
            blockheight++;
        }
        // The location's y trails blockheight by one. If air is first met at y=70, blockheight is
        // then 71 and 73 is returned. If y=62 is already air, 64 is returned.
        return blockheight + 2;
    }

}
