/*
 * Static wrappers for two MediaFormat reads, which both default to -1 when the key is absent, and
 * one ShortcutInfo.Builder setter.
 */
package unnamed;

import android.content.LocusId;
import android.content.pm.ShortcutInfo;
import android.media.MediaFormat;

public final class MediaCompat {

    public static int getChannelCount(MediaFormat format) {
        return format.getInteger(MediaFormat.KEY_CHANNEL_COUNT, -1);
    }

    public static void applyLocusId(ShortcutInfo.Builder builder,
                                    LocusId locusId) {
        builder.setLocusId(locusId);
    }

    public static int getSampleRate(MediaFormat mediaFormat) {
        return mediaFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE, -1);
    }

}
