/* Small working replacement for the game framework that weedrising and weeddown run on (no registry serves it), written from how the games call it. */
package com.kilobolt.framework;

/** Music and sounds from the app's assets. */
public interface Audio {
    Music createMusic(String fileName);

    Sound createSound(String fileName);
}
