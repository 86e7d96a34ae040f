/*
 * One small class serves several library callback interfaces, with an integer kind chosen at
 * construction deciding which concrete factory each call reaches. Extractor requests go to FLAC or
 * AC-3 extractor lists, bundle restores go to one of seven media types, and interpolation ignores
 * kind entirely.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Rating;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.flac.FlacExtractor;
import com.google.android.exoplayer2.extractor.ts.Ac3Extractor;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride;

import java.util.Map;

public final class MediaComponentFactory implements Interpolator, Bundleable.Creator, ExtractorsFactory, MediaExtractorsProvider {
    public final int kind;

    public MediaComponentFactory(int kind) {
        this.kind = kind;
    }

    @Override // com.google.android.exoplayer2.extractor.ExtractorsFactory
    public final Extractor[] createExtractors() {
        // Kind 5 yields the FLAC extractors; every other kind, including the ones used for
        // bundles, yields the AC-3 extractors.
        switch (this.kind) {
            case 5:
                return FlacExtractor.a();
            default:
                return Ac3Extractor.a();
        }
    }

    @Override // com.google.android.exoplayer2.Bundleable.Creator
    public final Bundleable fromBundle(Bundle bundle) {
        // Kinds 1, 2, 3, 4, 7 and 8 map to their listed types; any other value, such as 0, 5 or 6,
        // restores a TrackSelectionOverride.
        switch (this.kind) {
            case 1:
                return MediaItem.LiveConfiguration.a(bundle);
            case 2:
                return Rating.a(bundle);
            case 3:
                return Tracks.Group.a(bundle);
            case 4:
                return AudioAttributes.a(bundle);
            case 7:
                return AdPlaybackState.AdGroup.a(bundle);
            case 8:
                return DefaultTrackSelector.Parameters.a(bundle);
            default:
                return TrackSelectionOverride.a(bundle);
        }
    }

    @Override // androidx.constraintlayout.core.state.Interpolator
    public final float getInterpolation(float fraction) {
        return Transition.g(fraction);
    }

    @Override // com.google.android.exoplayer2.extractor.ExtractorsFactory
    public final Extractor[] createExtractors(Uri uri, Map map) {
        // Every kind passes this factory, the URI and the response headers map to
        // ExtractorsHelper.
        switch (this.kind) {
            case 5:
                return ExtractorsHelper.createExtractors(this, uri, map);
            default:
                return ExtractorsHelper.createExtractors(this, uri, map);
        }
    }
}
