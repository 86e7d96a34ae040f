/*
 * Runnable that runs one of three calls on its stored target, picked by an integer type code, so
 * one class can serve as several posted tasks.
 */
package unnamed;

import androidx.constraintlayout.helper.widget.Carousel;

import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.solneto.xbqpanorama.PanoramaActivity;

public final class ActionRunnable implements Runnable {
    public final int type;
    public final Object target;

    public ActionRunnable(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int i = this.type;
        Object obj = this.target;
        // Type 0 casts the target to Carousel and type 1 to DashMediaSource. Any other value
        // treats it as a PanoramaActivity, so a mismatched type and target throws
        // ClassCastException.
        switch (i) {
            case 0:
                Carousel.a((Carousel) obj);
                return;
            case 1:
                DashMediaSource.a((DashMediaSource) obj);
                return;
            default:
                int i2 = PanoramaActivity.INIT_FLAG;
                ((PanoramaActivity) obj).runPendingTask();
                return;
        }
    }
}
