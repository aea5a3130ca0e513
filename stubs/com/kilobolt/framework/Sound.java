/* Small working replacement for the game framework that weedrising and weeddown run on (no registry serves it), written from how the games call it. */
package com.kilobolt.framework;

/** A short effect; several may play at once. */
public interface Sound {
    void play(float volume);
}
