/*
 * A single static helper that ignores both of its arguments and always returns null content text.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerNotificationManager;

public final class NotificationUtils {

    @Nullable
    public static CharSequence getContentText(PlayerNotificationManager.MediaDescriptionAdapter adapter, Player player) {
        return null;
    }

}
