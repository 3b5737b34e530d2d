/*
 * Drives the match through a fixed sequence of states, each entered through setGameState, which
 * stores the state in a static field and then starts that state's work. STARTING, ACTIVE, PVP and
 * BORDER each start a once-per-second timer that counts the static Time field down from 20. At
 * zero the timer calls setGameState for the next state, so the chain runs STARTING, ACTIVE, PVP,
 * BORDER, WON on its own. Only one timer is tracked at a time, in RunningTask, and every branch
 * cancels it. ACTIVE spawns players and starts the camera, PVP removes lobby protection, BORDER
 * shrinks the borders and WON announces the result.
 */
package games.zocus.uhc.game;

import games.zocus.uhc.addons.camera;
import games.zocus.uhc.server.Data;
import games.zocus.uhc.server.Loading;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * This class is basically how the uhc runs
 * all of the uhc elements run basically from here
 * game states
 */

public class GameManager {

    /**
     * Holds the repeating timer most recently scheduled, or null before the first. Each Start
     * method overwrites it, so only the latest timer can be cancelled through it.
     */
    private static BukkitRunnable RunningTask;

    public static void cancelTaskIfExist() {
        if (RunningTask != null) {
            RunningTask.cancel();
        }
    }

    /**
     * Static, so it is shared by every GameManager instance. It is assigned before the switch, so
     * code reached from the switch already sees the new state.
     */
    public static GameState uhcgameState = GameState.Loading;

    public void setGameState(GameState gameState){
        uhcgameState = gameState;
        switch (gameState) {
            case Loading:
                cancelTaskIfExist();
                // Loading is never kept: entering it moves straight on to Lobby, whose branch
                // overwrites uhcgameState again.
                setGameState(GameState.Lobby);
                break;
            case Lobby:
                cancelTaskIfExist();
                break;
            case STARTING:
                Bukkit.broadcastMessage("GAME STARTING...");
                cancelTaskIfExist();
                StartTimer();
                break;
            case ACTIVE:
                // When a countdown ends, this cancels the very timer whose run method is still
                // executing. That stops it before the next timer is stored in RunningTask, so two
                // tasks never decrement Time together.
                cancelTaskIfExist();
                // Assigns the same list object, not a copy, so from here on both fields name one
                // list.
                Data.alivePlayer = Data.spawnablePlayers;
                //start the camera
                camera.Cam.startcameraRunnable();
                PlayerManager.playerManager.SpawnPlayerMap();
                StartTimerBeforePVP();
                break;
            case PVP:
                cancelTaskIfExist();
                StartTimerBeforeBorder();
                // Unregisters the hit and block-break listeners that Loading keeps in static
                // fields.
                Loading.unregisterLobbyProtection();
                break;
            case BORDER:
                cancelTaskIfExist();
                //shrink the borders over 10 seconds
                Bukkit.getWorld("World").getWorldBorder().setSize(150, 10);
                Bukkit.getWorld("World_nether").getWorldBorder().setSize(1, 10);
                Bukkit.getWorld("World_the_end").getWorldBorder().setSize(1, 10);
                StartTimerUntilEndOfGame();
                break;
            case WON:
                WinnerAction();
                cancelTaskIfExist();
                break;
            case CLOSING:
                cancelTaskIfExist();
                break;
        }
    }


    public static int Time = 20; //countdown in seconds


    private void StartTimer() {
        Time = 20;
        BukkitRunnable bukkitRunnable = new BukkitRunnable() {
            @Override
            public void run() {
                // Broadcasts before decrementing, so players see 20 down to 1. The twentieth run
                // brings Time to 0 and changes state about 19 seconds in, because the first run
                // has no delay.
                Bukkit.broadcastMessage("" + Time);
                Time--;
                if (Time == 0) {
                    setGameState(GameState.ACTIVE);
                }

            }
        };

        RunningTask = bukkitRunnable;
        // Delay 0 runs the first step at once, and a period of 20 ticks is one second at the
        // normal tick rate.
        RunningTask.runTaskTimer(Loading.getPlugin(Loading.class), 0, 20);
    }

    private void StartTimerBeforePVP(){
        Time = 20;
        BukkitRunnable bukkitRunnable = new BukkitRunnable() {
            @Override
            public void run() {
                Time--;
                if (Time == 0){
                    // The state changes before the message, so the border countdown has already
                    // begun when players see it.
                    setGameState(GameState.PVP);
                    Bukkit.broadcastMessage("PVP enable...");
                }

            }
        };
        RunningTask = bukkitRunnable;
        RunningTask.runTaskTimer(Loading.getPlugin(Loading.class), 0, 20);
    }

    private void StartTimerBeforeBorder(){
        Time = 20;
        BukkitRunnable bukkitRunnable = new BukkitRunnable() {
            @Override
            public void run() {
                Time--;
                if (Time == 0){
                    Bukkit.broadcastMessage("Border is moving (you should move to 0x 0z)");
                    setGameState(GameState.BORDER);
                }
            }
        };
        RunningTask = bukkitRunnable;
        RunningTask.runTaskTimer(Loading.getPlugin(Loading.class), 0, 20);
    }

    private void StartTimerUntilEndOfGame(){
        Time = 20;
        BukkitRunnable bukkitRunnable = new BukkitRunnable() {
            @Override
            public void run() {
                Time--;
                if (Time == 0){
                    Bukkit.broadcastMessage("Game Ended");
                    setGameState(GameState.WON);
                }
            }
        };
        RunningTask = bukkitRunnable;
        RunningTask.runTaskTimer(Loading.getPlugin(Loading.class), 0, 20);

    }

    private void WinnerAction(){
        // Only exactly one entry counts as a winner; zero or several remaining players both take
        // the no-winner branch.
        if (Data.alivePlayer.size() == 1){
            for (Player player:Bukkit.getOnlinePlayers()) {
                player.sendTitle("§6Winner", "" + Data.alivePlayer.get(0).getDisplayName());
                player.playSound(player.getLocation(), Sound.FIREWORK_BLAST, 3, 0);
            }
        } else {
            for (Player player:Bukkit.getOnlinePlayers()) {
                player.sendTitle("§cGameover", "no winner");
                player.playSound(player.getLocation(), Sound.FIREWORK_BLAST, 3, 0);
            }
        }
    }

}
