// Stand-in for WorldEdit 6.
package com.sk89q.worldedit.schematic;

import com.sk89q.worldedit.CuboidClipboard;
import com.sk89q.worldedit.Vector;
import com.sk89q.worldedit.world.DataException;

import java.io.File;
import java.io.IOException;

import net.kyori.adventure.nbt.BinaryTagIO;
import net.kyori.adventure.nbt.CompoundBinaryTag;

// reads the gzipped NBT .schematic of MCEdit and WorldEdit
public class MCEditSchematicFormat {
    public static MCEditSchematicFormat getFormat(File file) { return new MCEditSchematicFormat(); }

    public CuboidClipboard load(File file) throws IOException, DataException {
        // Unlike WorldEdit, the Materials tag, Data values and AddBlocks are neither required nor
        // read.
        CompoundBinaryTag schematic = BinaryTagIO.unlimitedReader().read(file.toPath(), BinaryTagIO.Compression.GZIP);
        int width = schematic.getShort("Width");
        int height = schematic.getShort("Height");
        int length = schematic.getShort("Length");
        byte[] blocks = schematic.getByteArray("Blocks");
        if (blocks.length != width * height * length) {
            throw new DataException("Blocks does not hold Width x Height x Length blocks");
        }
        Vector offset = new Vector(schematic.getInt("WEOffsetX"), schematic.getInt("WEOffsetY"), schematic.getInt("WEOffsetZ"));
        return new CuboidClipboard(width, height, length, offset, blocks);
    }
}
