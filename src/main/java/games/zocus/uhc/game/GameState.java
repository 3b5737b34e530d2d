package games.zocus.uhc.game;

/**
 * Loading never stays current; setGameState moves straight on to Lobby.
 */
public enum GameState {
    Loading, //when all is being loaded into.
    Lobby, //when players wait in the lobby
    STARTING, //countdown before the game starts
    ACTIVE, //while game is active
    PVP, //players can attack each other
    BORDER, //the border shrinks
    WON, //when the game has ended
    CLOSING //when the game is closing
}
