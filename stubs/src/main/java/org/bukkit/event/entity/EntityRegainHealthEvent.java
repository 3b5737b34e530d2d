// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

/**
 * Only two of Bukkit's regain reasons exist here, and no amount.
 */
public class EntityRegainHealthEvent extends Event {
    private final Entity entity;
    private final RegainReason regainReason;

    public EntityRegainHealthEvent(Entity entity, RegainReason regainReason) {
        this.entity = entity;
        this.regainReason = regainReason;
    }

    public Entity getEntity() { return entity; }
    public RegainReason getRegainReason() { return regainReason; }

    public enum RegainReason {
        SATIATED, MAGIC_REGEN
    }
}
