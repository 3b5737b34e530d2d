// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit.event;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One list for all events; Bukkit keeps one per event type.
 */
public class HandlerList {
    // every registered @EventHandler method with its listener
    public static final List<Map.Entry<Listener, Method>> handlers = new ArrayList<>();

    public static void unregisterAll(Listener listener) { handlers.removeIf(handler -> handler.getKey() == listener); }
}
