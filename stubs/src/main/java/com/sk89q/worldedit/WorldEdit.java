// Stand-in for WorldEdit 6.
package com.sk89q.worldedit;

public class WorldEdit {
    private final EditSessionFactory editSessionFactory = new EditSessionFactory();

    public EditSessionFactory getEditSessionFactory() { return editSessionFactory; }
}
