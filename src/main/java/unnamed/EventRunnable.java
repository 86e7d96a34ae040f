/*
 * Runnable that holds a kind code, a receiver and two arguments, and passes them to one of two
 * static ExoPlayer dispatcher methods when run. This lets a dispatch be packed into one object and
 * performed later.
 */
package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSourceEventListener;

public final class EventRunnable implements Runnable {
    public final int kind;
    public final Object target, firstArg, secondArg;

    public EventRunnable(int i, Object obj, Object firstArg, Object secondArg) {
        this.kind = i;
        this.target = obj;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object second = this.secondArg;
        Object first = this.firstArg;
        Object receiver = this.target;
        // Kind 0 reads the objects as an audio event dispatcher, a Format and a
        // DecoderReuseEvaluation. Any other kind reads them as a media source dispatcher, its
        // listener and load data. A kind that does not match its objects throws
        // ClassCastException.
        switch (i) {
            case 0:
                AudioRendererEventListener.EventDispatcher.e((AudioRendererEventListener.EventDispatcher) receiver, (Format) first, (DecoderReuseEvaluation) second);
                return;
            default:
                MediaSourceEventListener.EventDispatcher.d((MediaSourceEventListener.EventDispatcher) receiver, (MediaSourceEventListener) first, (MediaLoadData) second);
                return;
        }
    }
}
