/*
 * Static one-call wrappers: MediaFormat reads with fixed defaults, plus one Window setter and one
 * WindowInsets.Builder setter.
 */
package unnamed;

import android.graphics.Insets;
import android.media.MediaFormat;
import android.view.Window;
import android.view.WindowInsets;

public final class CompatUtils {

    /**
     * Absent keys give defaults: aspect ratio 1, height -1, and 0 for any other integer key.
     */
    public static float getPixelAspectRatio(MediaFormat format) {
        return format.getFloat("pixel-width-height-ratio-float", 1f);
    }

    public static int getHeight(MediaFormat format) {
        return format.getInteger(MediaFormat.KEY_HEIGHT, -1);
    }

    public static int getIntegerValue(MediaFormat format, String name) {
        return format.getInteger(name, 0);
    }

    public static void disableNavigationBarContrast(Window window) {
        window.setNavigationBarContrastEnforced(false);
    }

    public static void setTappableInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setTappableElementInsets(insets);
    }

}
