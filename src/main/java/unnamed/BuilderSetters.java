/*
 * Static helpers that pass a link URI to a ContentInfo.Builder and a network byte count to a
 * PlaybackMetrics.Builder.
 */
package unnamed;

import android.media.metrics.PlaybackMetrics;
import android.net.Uri;
import android.view.ContentInfo;

public final class BuilderSetters {
    public static void applyLinkUri(ContentInfo.Builder builder, Uri uri) {
        builder.setLinkUri(uri);
    }

    public static void applyNetworkBytesRead(PlaybackMetrics.Builder builder, long bytesRead) {
        builder.setNetworkBytesRead(bytesRead);
    }
}
