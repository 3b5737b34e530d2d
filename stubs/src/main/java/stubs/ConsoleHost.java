// Console host, a stand-in for the Minecraft server's part: loads the plugin jar named on its command line,
// enables it, then plays one action a line from standard input (see README).
package stubs;

import com.sk89q.worldedit.bukkit.WorldEditPlugin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityRegainHealthEvent;
import org.bukkit.event.entity.EntityRegainHealthEvent.RegainReason;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.yaml.snakeyaml.Yaml;

public class ConsoleHost {
    private static final Map<String, Player> players = new HashMap<>();
    private static final CommandSender console = new CommandSender() {
        public void sendMessage(String message) { Bukkit.print("to console: " + message); }
        public boolean hasPermission(String name) { return true; }
    };
    private static JavaPlugin plugin;

    public static void main(String[] args) throws Exception {
        ClassLoader loader = new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, ConsoleHost.class.getClassLoader());
        Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        for (String world : new String[] {"World", "World_nether", "World_the_end"}) {
            Bukkit.worlds.put(world, new World(world));
        }
        Bukkit.getPluginManager().plugins.put("WorldEdit", new WorldEditPlugin());
        Bukkit.getPluginManager().plugins.put("PlaceholderAPI", new Plugin() { });
        plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
        // Unlike a real server, onLoad is not called before onEnable.
        plugin.onEnable();
        Bukkit.print("Enabled " + plugin.getName());
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        for (String line = input.readLine(); line != null && !line.trim().equals("stop"); line = input.readLine()) {
            try {
                act(line.trim().split("\\s+"), line);
            } catch (RuntimeException e) {
                Bukkit.print("Could not do '" + line + "': " + e);
            }
        }
        plugin.onDisable();
    }

    private static Player player(String name) {
        return players.computeIfAbsent(name, key -> new Player(key, new Location(Bukkit.getWorld("World"), 0, 64, 0, 0, 0)));
    }

    private static Block block(String[] words, int from) {
        return Bukkit.getWorld("World").getBlockAt(Integer.parseInt(words[from]), Integer.parseInt(words[from + 1]), Integer.parseInt(words[from + 2]));
    }

    // hands the event to the plugin; true when no listener cancelled it
    private static boolean call(Event event) {
        Bukkit.getPluginManager().callEvent(event);
        return !event.isCancelled();
    }

    private static void act(String[] words, String line) {
        switch (words[0]) {
            case "join":
                Bukkit.onlinePlayers.put(words[1], player(words[1]));
                call(new PlayerJoinEvent(player(words[1])));
                break;
            case "quit":
                // A real server still lists the player as online while PlayerQuitEvent runs, but
                // here the player is removed before the event is called.
                Bukkit.onlinePlayers.remove(words[1]);
                call(new PlayerQuitEvent(player(words[1])));
                break;
            case "op":
                player(words[1]).setOp(true);
                break;
            case "tick":
                for (int tick = Integer.parseInt(words[1]); tick > 0; tick--) {
                    // Tasks advance only when this command asks, while a real server ticks on its
                    // own, about twenty times a second.
                    BukkitRunnable.tick();
                }
                break;
            case "hit":
                boolean hit = call(new EntityDamageByEntityEvent(player(words[1]), player(words[2])));
                // Damage is a fixed 1 point when the event is not cancelled, whatever the attacker
                // holds, unlike on a real server.
                player(words[2]).setHealth(player(words[2]).getHealth() - (hit ? 1 : 0));
                Bukkit.print(words[1] + (hit ? " hit " : " could not hit ") + words[2]);
                break;
            case "kill":
                player(words[1]).setHealth(0);
                PlayerDeathEvent death = new PlayerDeathEvent(player(words[1]), words[1] + " died");
                call(death);
                Bukkit.broadcastMessage(death.getDeathMessage());
                break;
            case "break":
                Material type = block(words, 2).getType();
                boolean broken = call(new BlockBreakEvent(block(words, 2), player(words[1]))) && block(words, 2).breakNaturally();
                Bukkit.print(words[1] + (broken ? " broke " : " could not break ") + type);
                break;
            case "place":
                block(words, 1).setType(Material.valueOf(words[4]));
                break;
            case "block":
                Bukkit.print("block " + words[1] + "," + words[2] + "," + words[3] + " " + block(words, 1).getType());
                break;
            case "regen":
                RegainReason reason = RegainReason.valueOf(words.length > 2 ? words[2] : "SATIATED");
                boolean healed = call(new EntityRegainHealthEvent(player(words[1]), reason));
                // Healing is a fixed 1 point capped at 20, rather than an amount carried by the
                // event as on a real server.
                player(words[1]).setHealth(Math.min(20, player(words[1]).getHealth() + (healed ? 1 : 0)));
                Bukkit.print(words[1] + (healed ? " regains health (" : " regains no health (") + reason + ")");
                break;
            case "papi":
                Bukkit.print(PlaceholderAPI.setPlaceholders(player(words[1]), line.trim().substring(6 + words[1].length())));
                break;
            case "look":
                Bukkit.print(player(words[1]).toString());
                break;
            default:
                PluginCommand command = plugin.getCommand(words[1].substring(1));
                command.execute(words[0].equals("console") ? console : player(words[0]), words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));
        }
    }
}
