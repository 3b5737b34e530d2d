// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;

public class Player extends Entity {
    private String displayName;
    private GameMode gameMode = GameMode.SURVIVAL;
    private double health = 20;
    private int foodLevel = 20;
    private boolean op;
    private Entity spectatorTarget;

    public Player(String name, Location location) {
        super(name, location);
        displayName = name;
    }

    public Player getPlayer() { return this; }
    public String getDisplayName() { return displayName; }
    public void setDisplayName(String name) { displayName = name; }

    public void setGameMode(GameMode mode) {
        gameMode = mode;
        Bukkit.print(getName() + " game mode " + mode);
    }

    public double getHealth() { return health; }
    /**
     * Accepts any value; Bukkit throws outside 0 to the maximum health.
     */
    public void setHealth(double health) { this.health = health; }
    public void setFoodLevel(int value) { foodLevel = value; }
    /**
     * Ignored here; Bukkit stores the saturation.
     */
    public void setSaturation(float value) { }
    public void setOp(boolean value) { op = value; }

    @Override
    public boolean hasPermission(String name) { return op; }

    public Entity getSpectatorTarget() { return spectatorTarget; }
    /**
     * Accepted in any game mode; Bukkit throws unless the player is in spectator mode.
     */
    public void setSpectatorTarget(Entity entity) { spectatorTarget = entity; }
    public PlayerInventory getInventory() { return new PlayerInventory(getName()); }

    public boolean addPotionEffect(PotionEffect effect) {
        Bukkit.print(getName() + " effect " + effect.getType());
        return true;
    }

    public void sendTitle(String title, String subtitle) { Bukkit.print("title to " + getName() + ": " + title + " / " + subtitle); }
    public void playSound(Location location, Sound sound, float volume, float pitch) { Bukkit.print("sound to " + getName() + ": " + sound); }
    public Spigot spigot() { return new Spigot(); }

    public class Spigot {
        /**
         * Only restores health; the server also moves the player to spawn.
         */
        public void respawn() {
            if (health <= 0) {
                health = 20;
                Bukkit.print(getName() + " respawned");
            }
        }
    }

    @Override
    public String toString() {
        return getName() + " at " + getLocation() + ", " + gameMode + ", health " + health + ", food " + foodLevel + (spectatorTarget == null ? "" : ", spectating " + spectatorTarget.getName());
    }
}
