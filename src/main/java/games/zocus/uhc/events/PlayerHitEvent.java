/*
 * Blocks player-versus-player hits before and during the ACTIVE phase and tells the attacker why;
 * other damage passes through.
 */
package games.zocus.uhc.events;

import games.zocus.uhc.game.GameManager;
import games.zocus.uhc.game.GameState;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class PlayerHitEvent implements Listener{
    @EventHandler
    public void onPlayerHit(EntityDamageByEntityEvent damageByEntityEvent){
        if (GameManager.uhcgameState == GameState.Lobby || GameManager.uhcgameState == GameState.STARTING || GameManager.uhcgameState == GameState.ACTIVE){
            // Only cancels when the damager itself is a Player, so damage whose damager is another
            // entity, such as a projectile, is not stopped.
            if (damageByEntityEvent.getDamager() instanceof Player && damageByEntityEvent.getEntity() instanceof Player){
                damageByEntityEvent.getDamager().sendMessage("You can't pvp right now :(");
                damageByEntityEvent.setCancelled(true);
            }
            System.out.println(GameManager.uhcgameState);
        }
    }
}
