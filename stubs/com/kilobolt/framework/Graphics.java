/* Small working replacement for the game framework that weedrising and weeddown run on (no registry serves it), written from how the games call it. */
package com.kilobolt.framework;

import android.graphics.Paint;

/** Draws on the game's frame, in the game's own coordinates. */
public interface Graphics {
    enum ImageFormat { ARGB4444, RGB565 }

    /** An image from the app's assets. */
    Image newImage(String fileName, ImageFormat format);

    void drawImage(Image image, int x, int y);

    void drawString(String text, int x, int y, Paint paint);

    void drawARGB(int a, int r, int g, int b);
}
