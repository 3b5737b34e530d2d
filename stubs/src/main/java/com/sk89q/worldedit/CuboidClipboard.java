// Stand-in for WorldEdit 6.
package com.sk89q.worldedit;

public class CuboidClipboard {
    private final int width, height, length;
    private final Vector offset;
    private final byte[] blocks;

    // blocks: type ids, index (y * length + z) * width + x
    public CuboidClipboard(int width, int height, int length, Vector offset, byte[] blocks) {
        this.width = width;
        this.height = height;
        this.length = length;
        this.offset = offset;
        this.blocks = blocks;
    }

    // the block at x, y, z goes to newOrigin + offset + (x, y, z)
    public void paste(EditSession editSession, Vector newOrigin, boolean noAir) throws MaxChangedBlocksException {
        for (int y = 0; y < height; y++) {
            for (int z = 0; z < length; z++) {
                for (int x = 0; x < width; x++) {
                    int id = blocks[(y * length + z) * width + x] & 0xFF;
                    if (id != 0 || !noAir) {
                        editSession.setBlock(newOrigin.add(offset).add(new Vector(x, y, z)), id);
                    }
                }
            }
        }
    }
}
