// Stand-in for WorldEdit 6.
package com.sk89q.worldedit.bukkit;

import com.sk89q.worldedit.WorldEdit;

import org.bukkit.plugin.Plugin;

public class WorldEditPlugin implements Plugin {
    private final WorldEdit worldEdit = new WorldEdit();

    public WorldEdit getWorldEdit() { return worldEdit; }
}
