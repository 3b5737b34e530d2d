// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin implements Plugin {
    private static final Map<Class<?>, JavaPlugin> plugins = new HashMap<>();
    private final String name;
    private final File dataFolder;
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private FileConfiguration config;

    /**
     * Unlike Bukkit, which insists on its own plugin class loader, this constructor accepts any
     * loader and reads plugin.yml itself.
     */
    public JavaPlugin() {
        Map<String, Object> description = new Yaml().load(getResource("plugin.yml"));
        name = (String) description.get("name");
        dataFolder = new File("plugins", name);
        for (Object command : ((Map<?, ?>) description.get("commands")).keySet()) {
            commands.put(command.toString().toLowerCase(), new PluginCommand(command.toString()));
        }
        plugins.put(getClass(), this);
    }

    public static <T extends JavaPlugin> T getPlugin(Class<T> clazz) { return clazz.cast(plugins.get(clazz)); }
    public String getName() { return name; }
    public File getDataFolder() { return dataFolder; }
    /**
     * Unlike Bukkit, the plugin-prefixed form of a command name is not looked up.
     */
    public PluginCommand getCommand(String name) { return commands.get(name.toLowerCase()); }

    public FileConfiguration getConfig() {
        if (config == null) {
            config = new FileConfiguration(new File(dataFolder, "config.yml"), getResource("config.yml"));
        }
        return config;
    }

    public void saveConfig() { getConfig().save(); }

    public void saveDefaultConfig() {
        if (!new File(dataFolder, "config.yml").exists()) {
            new FileConfiguration(new File(dataFolder, "config.yml"), getResource("config.yml")).copyDefaults(true).save();
        }
    }

    public InputStream getResource(String filename) { return getClass().getClassLoader().getResourceAsStream(filename); }
    public void onEnable() { }
    public void onDisable() { }
}
