/*
 * Static wrapper that clips a Canvas to everything outside a rectangle.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.RectF;

public final class CanvasCompat {
    public static void clipOutRect(Canvas canvas, RectF rectF) {
        canvas.clipOutRect(rectF);
    }
}
