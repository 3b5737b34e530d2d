/*
 * Pastes a stored lobby schematic at the configured lobby spawn through the WorldEdit plugin. The
 * schematic file comes from this plugin's data folder. A single shared instance is built when the
 * class loads.
 */
package games.zocus.uhc.addons;

import com.sk89q.worldedit.CuboidClipboard;
import com.sk89q.worldedit.EditSession;
import com.sk89q.worldedit.MaxChangedBlocksException;
import com.sk89q.worldedit.Vector;
import com.sk89q.worldedit.bukkit.BukkitWorld;
import com.sk89q.worldedit.bukkit.WorldEditPlugin;
import com.sk89q.worldedit.schematic.MCEditSchematicFormat;
import com.sk89q.worldedit.world.DataException;

import games.zocus.uhc.server.Data;
import games.zocus.uhc.server.Loading;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;

public class zworldedit{
    public static zworldedit zWorldEdit = new zworldedit();

    public static WorldEditPlugin getWorldEdit(){
        // get the WorldEditplugin
        return (WorldEditPlugin) Bukkit.getPluginManager().getPlugin("WorldEdit");
    }


    /**
     * Set when the shared instance is built at class load.
     */
    File schematic = new File(Loading.getPlugin(Loading.class).getDataFolder() + File.separator + "/schematics/UHCLobby.schematic");
    public void spawnLobby() {
        try
        {
            // load schematic
            CuboidClipboard clipboard = MCEditSchematicFormat.getFormat(schematic).load(schematic);
            // create a new edit session
            EditSession session = getWorldEdit().getWorldEdit().getEditSessionFactory().getEditSession(new BukkitWorld(Data.getLobbySpawnLocation().getWorld()), 250);
            // The lobby coordinates become the paste origin; false means air blocks in the
            // schematic are pasted too, overwriting what is there.
            clipboard.paste(session, new Vector(Data.getLobbySpawnLocation().getX(),Data.getLobbySpawnLocation().getY(),Data.getLobbySpawnLocation().getZ()), false);

        } catch (DataException | IOException | MaxChangedBlocksException e)
        {
            e.printStackTrace();

        }

    }

}
