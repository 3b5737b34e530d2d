/*
 * Runs the plugin end to end: each test starts a separate JVM on stubs.ConsoleHost with the
 * compiled plugin classes, pipes in a script of console lines (join, tick, place, player commands
 * and so on) and checks the printed text. The expected strings follow the print formats of the
 * stub Bukkit classes, so changing those formats breaks these assertions. Files the plugin reads
 * or writes, such as the lobby schematic and config.yml, live in the per-test server directory.
 */
package games.zocus.uhc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import net.kyori.adventure.nbt.BinaryTagIO;
import net.kyori.adventure.nbt.CompoundBinaryTag;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ZocusUHCTest {
    /**
     * Working directory of every host started by play; JUnit makes a new one for each test method
     * and deletes it afterwards, so no config or schematic carries over between tests.
     */
    @TempDir
    Path server;

    private String play(String... lines) throws Exception {
        // Uses the test's own java binary and class path so the host sees the stubs and the
        // plugin's dependencies. The relative target/classes path is made absolute first, because
        // the host runs with the temporary directory as its working directory.
        Process host = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"),
                "stubs.ConsoleHost", new File("target/classes").getAbsolutePath()).directory(server.toFile()).redirectErrorStream(true).start();
        host.getOutputStream().write(String.join("\n", lines).getBytes());
        // Closing stdin gives the host end of input right after the last script line.
        host.getOutputStream().close();
        // Error output is merged into the returned text, so a stack trace from the plugin shows up
        // in the failure message of assertShows.
        return new String(host.getInputStream().readAllBytes());
    }

    /**
     * Each part must appear somewhere in the output, in any order relative to the other parts; a
     * part containing newlines checks consecutive lines. The failure message is built lazily and
     * prints the whole output.
     */
    private static void assertShows(String output, String... parts) {
        for (String part : parts) {
            assertTrue(output.contains(part), () -> "no \"" + part + "\" in:\n" + output);
        }
    }

    @Test
    void startPastesTheLobbySetsBordersAndStopsDaylight() throws Exception {
        // Builds a 2 x 1 x 1 gzipped schematic with ids 1 and 20 at Blocks index (y * length + z)
        // * width + x, that is x 0 and x 1, and an offset of (-1, -1, 0).
        Path schematic = Files.createDirectories(server.resolve("plugins/ZocusUHC/schematics")).resolve("UHCLobby.schematic");
        BinaryTagIO.writer().write(CompoundBinaryTag.builder().putShort("Width", (short) 2).putShort("Height", (short) 1).putShort("Length", (short) 1)
                .putByteArray("Blocks", new byte[] {1, 20}).putInt("WEOffsetX", -1).putInt("WEOffsetY", -1).build(), schematic, BinaryTagIO.Compression.GZIP);
        // With origin 0,100,0 the paste puts x 0 at origin + offset = -1,99,0 (id 1, STONE) and x
        // 1 at 0,99,0 (id 20, GLASS). The border and game rule lines must come in this order,
        // before the enable message.
        assertShows(play("block -1 99 0", "block 0 99 0"), "World border 1000.0\nWorld game rule doDaylightCycle false\nWorld_nether border 1000.0\n"
                + "World_the_end border 1000.0\nEnabled ZocusUHC", "block -1,99,0 STONE", "block 0,99,0 GLASS");
        // Enabling must write the default config to disk, including the camera user name.
        assertTrue(Files.readString(server.resolve("plugins/ZocusUHC/config.yml")).contains("CameraUserName: Camera"));
    }

    @Test
    void setLobbySavesWhereAPermittedPlayerStands() throws Exception {
        // A joins at y 100 inside the placed stone, and /stuck lifts A to 101 before A saves the
        // lobby, hence the expected y: 101.0. B is not op, and the console is refused.
        String output = play("op A", "join A", "join B", "place 0 100 0 STONE", "A /stuck", "A /setlobby", "B /setlobby", "console /setlobby");
        assertShows(output, "to console: You can't do this");
        assertShows(Files.readString(server.resolve("plugins/ZocusUHC/config.yml")), "World: World", "y: 101.0", "MapSize: 1000");
    }

    @Test
    void stuckClimbsToTheFirstAirAndRefusesTheConsole() throws Exception {
        // Stone at 100, dirt at 101, air at 102 and stone at 103: the climb from the join height
        // of 100 must stop at 102 and never reach 103.
        String output = play("join A", "place 0 100 0 STONE", "place 0 101 0 DIRT", "place 0 103 0 STONE", "A /stuck", "look A", "console /stuck");
        assertShows(output, "A at World 0.0,102.0,0.0", "to console: You can't do this");
    }

    @Test
    void debugTellsStateAndPlayers() throws Exception {
        // One player who has joined the lobby counts as spawnable but not yet as alive.
        assertShows(play("join A", "A /Debug"), "to A: State: Lobby\nto A: Spawnable players: 1\nto A: Alive players: 0");
    }

    @Test
    void joinWaitsInTheLobbyAndALateJoinerSpectatesWithoutStallingTheGame() throws Exception {
        // C joins after the first 400 ticks, once the game has started, and must become a
        // spectator; the next 400 ticks must still reach the PVP message.
        assertShows(play("join A", "join B", "look B", "tick 400", "join C", "tick 400"), "A game mode SURVIVAL\nA inventory cleared",
                "B at World 0.0,100.0,0.0, SURVIVAL, health 20.0, food 20", "GAME STARTING...", "broadcast: 20", "C game mode SPECTATOR", "PVP enable...");
    }

    @Test
    void cameraWatchesFromAboveThenFollowsTheAlivePlayers() throws Exception {
        // The player named Camera, matching the default CameraUserName, must spectate from y 220
        // above the lobby after 20 ticks. At tick 382 it spectates A, and at tick 522 it stands at
        // 375,64, the point where B is spread to.
        assertShows(play("join Camera", "join A", "join B", "tick 20", "look Camera", "tick 362", "look Camera", "tick 140", "look Camera"), "Camera game mode SPECTATOR", "Camera at World 0.0,220.0,0.0, SPECTATOR", "spectating A", "Camera at World 375.0,64.0");
    }

    @Test
    void gameRunsFromCountdownToGameover() throws Exception {
        // By tick 382 the countdown has reached 1 and the players are spread to x -375 and 375
        // with their effects. The 1200 ticks after that must cover PVP, both border shrinks and
        // the end with no winner.
        assertShows(play("join A", "join B", "tick 382", "look A", "look B", "tick 1200"), "broadcast: 1\n", "A effect REGENERATION", "B effect SATURATION",
                "A at World -375.0,64.0", "B at World 375.0,64.0", "PVP enable...", "World border 150.0 over 10 s", "World_nether border 1.0 over 10 s",
                "Game Ended", "title to A: §cGameover / no winner");
    }

    @Test
    void lobbyProtectionHoldsUntilPvp() throws Exception {
        // Hits and breaks are refused in the lobby; after 763 ticks PVP is on and the same actions
        // succeed.
        assertShows(play("join A", "join B", "place 1 60 1 STONE", "hit A B", "break A 1 60 1", "tick 763", "hit A B", "break A 1 60 1"),
                "to A: You can't pvp right now :(", "A could not hit B", "A could not break STONE", "A hit B", "A broke STONE");
    }

    @Test
    void deathDropsAnAppleMakesASpectatorAndCrownsTheSurvivor() throws Exception {
        // With two players, A's death drops an apple at A's spread point and leaves B as the
        // winner.
        assertShows(play("join A", "join B", "tick 400", "kill A", "tick 10"), "drop GOLDEN_APPLE at World -375.0,64.0", "sound to B: WITHER_DEATH",
                "title to A: §6Winner / B", "broadcast: §cA died", "A respawned\nA game mode SPECTATOR");
        // A lone player who dies in the lobby still drops an apple, is announced and becomes a
        // spectator.
        assertShows(play("join A", "kill A", "tick 10"), "drop GOLDEN_APPLE", "broadcast: §cA died", "A respawned\nA game mode SPECTATOR");
    }

    @Test
    void leavingRestartsTheCountdownAndTheLastOneAliveWins() throws Exception {
        // Splitting with limit -1 keeps a trailing empty piece, so the number of pieces minus 1 is
        // exactly the number of "broadcast: 20" lines; two are expected across these joins and
        // quits.
        assertEquals(2, play("join A", "join B", "join C", "tick 10", "quit C", "tick 1", "quit A").split("broadcast: 20\n", -1).length - 1);
        // Once the game runs, a quit that leaves only B alive must crown B.
        assertShows(play("join A", "join B", "tick 400", "quit A"), "title to B: §6Winner / B");
    }

    @Test
    void naturalRegenerationIsCancelledWhileMagicHeals() throws Exception {
        // A SATIATED regain must be cancelled, while MAGIC_REGEN must heal.
        assertShows(play("join A", "regen A", "regen A MAGIC_REGEN"), "A regains no health (SATIATED)", "A regains health (MAGIC_REGEN)");
    }

    @Test
    void lumberJackFellsTheLogsAboveOneEveryFiveTicks() throws Exception {
        // Breaking the lowest of three stacked logs must clear the next log after 1 tick and the
        // top log 5 ticks later.
        assertShows(play("join A", "join B", "tick 400", "place 9 70 9 LOG", "place 9 71 9 LOG", "place 9 72 9 LOG",
                "break A 9 70 9", "tick 1", "block 9 71 9", "block 9 72 9", "tick 5", "block 9 72 9"),
                "A broke LOG", "block 9,71,9 AIR\nblock 9,72,9 LOG", "block 9,72,9 AIR");
    }

    @Test
    void placeholdersAnswerStateAliveAndTime() throws Exception {
        // The stub API matches the identifier case-insensitively; the unknown param other yields
        // null, so its placeholder stays as written.
        assertShows(play("join A", "papi A %UCHZocus_state% %UCHZocus_alive% %UCHZocus_time% %UCHZocus_other%"), "Lobby 0 20 %UCHZocus_other%");
    }
}
