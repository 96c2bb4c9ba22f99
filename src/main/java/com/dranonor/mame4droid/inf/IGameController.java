/*
 * The lifecycle calls a game host implements: start, pause, resume and exit.
 */
package com.dranonor.mame4droid.inf;

public interface IGameController {
    void startGame();

    void exitGame();

    void resumeGame();

    void pauseGame();
}
