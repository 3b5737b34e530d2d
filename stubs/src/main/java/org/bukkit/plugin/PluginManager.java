// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;

public class PluginManager {
    public final Map<String, Plugin> plugins = new HashMap<>();

    public Plugin getPlugin(String name) { return plugins.get(name); }

    /**
     * Unlike Bukkit, this stub ignores the plugin argument and the handlers' priority and
     * ignoreCancelled settings, and handlers run in registration order.
     */
    public void registerEvents(Listener listener, Plugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class)) {
                HandlerList.handlers.add(new AbstractMap.SimpleEntry<>(listener, method));
            }
        }
    }

    public void callEvent(Event event) {
        for (Map.Entry<Listener, Method> handler : new ArrayList<>(HandlerList.handlers)) {
            if (handler.getValue().getParameterTypes()[0].isInstance(event)) {
                try {
                    handler.getValue().invoke(handler.getKey(), event);
                } catch (ReflectiveOperationException e) {
                    Bukkit.print("Could not pass " + event.getClass().getSimpleName() + ": " + e.getCause());
                }
            }
        }
    }
}
