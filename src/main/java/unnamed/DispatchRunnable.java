/*
 * Defers one of two static calls until run: kind 0 passes the target as a ViewTransition with the
 * payload as a View array, and any other kind passes the target as an EventDispatcher with the
 * payload as a String.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.motion.widget.ViewTransition;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;

import java.io.Serializable;

public final class DispatchRunnable implements Runnable {
    /**
     * Held as Serializable so one field can carry either a View array or a String; the cast in run
     * must match kind.
     */
    public final Serializable payload;
    public final Object target;
    public final int kind;

    public DispatchRunnable(Object target, Serializable payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Serializable payload = this.payload;
        Object target = this.target;
        // kind selects which deferred call is made on the target
        switch (kind) {
            case 0:
                ViewTransition.a((ViewTransition) target, (View[]) payload);
                return;
            default:
                AudioRendererEventListener.EventDispatcher.g((AudioRendererEventListener.EventDispatcher) target, (String) payload);
                return;
        }
    }
}
