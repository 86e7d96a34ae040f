/*
 * Static helper returning the ExoPlayer's current playback error, or null when the player reports
 * none.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.PlaybackException;

public final class PlayerErrorHelper {
    public PlayerErrorHelper() {
    }

    @Nullable
    public static PlaybackException getPlayerError(ExoPlayer exoPlayer) {
        return exoPlayer.getPlayerError();
    }
}
