/*
 * Renders a recorded Picture into a new Bitmap the size of the picture.
 */
package ui.transition;

import android.graphics.Bitmap;
import android.graphics.Picture;

public abstract class BitmapUtils {
    public static Bitmap createBitmap(Picture picture) {
        return Bitmap.createBitmap(picture);
    }
}
