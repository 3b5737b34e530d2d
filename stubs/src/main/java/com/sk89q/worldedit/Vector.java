// Stand-in for WorldEdit 6.
package com.sk89q.worldedit;

public class Vector {
    private final double x, y, z;

    public Vector(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Vector add(Vector other) { return new Vector(x + other.x, y + other.y, z + other.z); }
    /**
     * Floors; WorldEdit rounds, so 0.5 gives 0 here, not 1.
     */
    public int getBlockX() { return (int) Math.floor(x); }
    public int getBlockY() { return (int) Math.floor(y); }
    public int getBlockZ() { return (int) Math.floor(z); }
}
