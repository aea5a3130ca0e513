/* Small working replacement for the game framework that weedrising and weeddown run on (no registry serves it), written from how the games call it. */
package com.kilobolt.framework;

/** A game: its drawing surface, input, sounds and the screen it shows. */
public interface Game {
    Graphics getGraphics();

    Input getInput();

    Audio getAudio();

    /** Shows the screen from the next step on; the screen it replaces is not painted again. */
    void setScreen(Screen screen);

    Screen getInitScreen();
}
