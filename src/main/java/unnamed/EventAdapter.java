/*
 * One object that serves either as a listener event or as a track-info factory, depending on which
 * interface the caller uses. The constructor stores a type code plus two arguments in b and c. As
 * an event, invoke picks one of three static DefaultAnalyticsCollector methods by the type code
 * and passes b and c, cast to that method's types, together with the listener. As a factory,
 * create ignores the type code and always passes b and c on as selector parameters and a string.
 */
package unnamed;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.util.ListenerSet;

import java.util.List;

public final class EventAdapter implements ListenerSet.Event, DefaultTrackSelector.TrackInfo.Factory {

    public final int type;
    public final Object b;
    public final Object c;

    public EventAdapter(int i, Object obj, Object obj2) {
        this.type = i;
        this.b = obj;
        this.c = obj2;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        switch (this.type) {
            case 0:
                DefaultAnalyticsCollector.D((AnalyticsListener.EventTime) this.b, (Metadata) this.c, (AnalyticsListener) obj);
                return;
            case 1:
                DefaultAnalyticsCollector.g((AnalyticsListener.EventTime) this.b, (TrackSelectionParameters) this.c, (AnalyticsListener) obj);
                return;
            // Every type code other than 0 and 1 lands here, so c must then hold a
            // PlaybackException or the cast fails.
            default:
                DefaultAnalyticsCollector.v((AnalyticsListener.EventTime) this.b, (PlaybackException) this.c, (AnalyticsListener) obj);
                return;
        }
    }

    @Override // com.google.android.exoplayer2.trackselection.DefaultTrackSelector.TrackInfo.Factory
    public final List create(int i, TrackGroup trackGroup, int[] formatSupport) {
        return DefaultTrackSelector.d((DefaultTrackSelector.Parameters) this.b, (String) this.c, i, trackGroup, formatSupport);
    }
}
