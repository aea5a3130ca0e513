/* Small working replacement for the game framework that weedrising and weeddown run on (no registry serves it), written from how the games call it. */
package com.kilobolt.framework;

import java.util.List;

/** The touches on the game, in the game's own coordinates. */
public interface Input {
    class TouchEvent {
        public static final int TOUCH_DOWN = 0, TOUCH_UP = 1, TOUCH_DRAGGED = 2;

        public int type;
        public int x, y;
    }

    /** The touches since the last call; each is handed over once. */
    List<TouchEvent> getTouchEvents();
}
