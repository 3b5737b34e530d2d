// Stand-in for WorldEdit 6.
package com.sk89q.worldedit.world;

public class DataException extends Exception {
    public DataException(String message) { super(message); }
}
