/* Small working replacement for the game framework that weedrising and weeddown run on (no registry serves it), written from how the games call it. */
package com.kilobolt.framework;

/** A long sound: play resumes after pause and starts again after stop. */
public interface Music {
    void play();

    void pause();

    void stop();

    void setLooping(boolean looping);

    void setVolume(float volume);
}
