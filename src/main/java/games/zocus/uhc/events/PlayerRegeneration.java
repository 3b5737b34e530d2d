/*
 * Listens for health-regain events and cancels only those where a player regains through the
 * SATIATED reason; entities that are not players, and every other reason, are left alone.
 */
package games.zocus.uhc.events;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityRegainHealthEvent;

public class PlayerRegeneration implements Listener {
    // no natural regeneration in UHC: golden apples and potions still heal
    @EventHandler
    public void onPlayerRegen(EntityRegainHealthEvent regainHealthEvent){
        if (regainHealthEvent.getEntity() instanceof Player && regainHealthEvent.getRegainReason() == EntityRegainHealthEvent.RegainReason.SATIATED){
            regainHealthEvent.setCancelled(true);
        }
    }
}
