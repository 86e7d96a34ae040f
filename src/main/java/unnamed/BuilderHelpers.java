/*
 * Static forwarders that pass a duration in milliseconds to a playback metrics builder and a flags
 * value to a content info builder, each argument unchanged.
 */
package unnamed;

import android.media.metrics.PlaybackMetrics;
import android.view.ContentInfo;

public final class BuilderHelpers {
    public static void setNetworkTransferDuration(PlaybackMetrics.Builder builder, long durationMillis) {
        builder.setNetworkTransferDurationMillis(durationMillis);
    }

    public static void setContentFlags(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }
}
