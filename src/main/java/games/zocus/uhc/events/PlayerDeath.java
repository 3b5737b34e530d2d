/*
 * Turns a player death into game bookkeeping. A golden apple drops at the death spot, and the
 * player leaves the alive list and is respawned as a spectator shortly after. All online players
 * hear a death sound. When exactly one player is left alive, the game moves to WON.
 */
package games.zocus.uhc.events;

import games.zocus.uhc.addons.camera;
import games.zocus.uhc.game.GameManager;
import games.zocus.uhc.game.GameState;
import games.zocus.uhc.server.Data;
import games.zocus.uhc.server.Loading;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;

public class PlayerDeath implements Listener{

    GameManager gameManager = new GameManager();

    // drop a golden apple where the player died
    @EventHandler
    public void onPlayerDies(PlayerDeathEvent deathEvent ){
        // Advances the shared camera cursor; the returned player is discarded.
        camera.getnextPlayer();
        if (deathEvent.getEntity() instanceof Player){
            Location playerLocation = deathEvent.getEntity().getLocation();
            playerLocation.getWorld().dropItemNaturally(playerLocation,new ItemStack(Material.GOLDEN_APPLE));
        }
        // Must happen before the size check below, so the dead player is no longer counted.
        Data.alivePlayer.remove(deathEvent.getEntity().getPlayer());
        delayRunnableAfterDead(deathEvent.getEntity().getPlayer());
        deathEvent.setDeathMessage(ChatColor.RED + deathEvent.getDeathMessage());
        //death sound for everyone online
        for (Player player : Bukkit.getOnlinePlayers()){
            // Played at each listener's own location, so everyone hears it wherever they stand.
            player.playSound(player.getLocation(), Sound.WITHER_DEATH,3,0);
        }

        // Only a count of exactly one triggers WON.
        if (Data.alivePlayer.size() == 1){
            gameManager.setGameState(GameState.WON);
        }
    }

    //respawn the dead player as a spectator after 10 ticks
    private void delayRunnableAfterDead(Player deathPlayer){
        BukkitRunnable bk = new BukkitRunnable() {
            @Override
            public void run() {
                deathPlayer.spigot().respawn();
                deathPlayer.setGameMode(GameMode.SPECTATOR);

            }
        };
        // Scheduled rather than run inline, so the respawn happens after this death event has
        // finished.
        bk.runTaskLater(Loading.getPlugin(Loading.class),10);

    }

}
