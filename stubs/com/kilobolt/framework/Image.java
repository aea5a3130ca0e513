/* Small working replacement for the game framework that weedrising and weeddown run on (no registry serves it), written from how the games call it. */
package com.kilobolt.framework;

/** An image ready to draw. */
public interface Image {
}
