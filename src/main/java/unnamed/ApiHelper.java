/*
 * Static wrappers, each forwarding one call to an Android API: icon tint, the DRM key-status
 * listener, and the StaticLayout line limit.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.drawable.Icon;
import android.media.MediaDrm;
import android.text.StaticLayout;

public final class ApiHelper {
    public static void setIconTint(Icon icon, ColorStateList colorStateList) {
        icon.setTintList(colorStateList);
    }

    public static void setKeyStatusListener(MediaDrm mediaDrm, DrmKeyStatusListener listener) {
        // A null handler makes MediaDrm call the listener on the calling thread's looper.
        mediaDrm.setOnKeyStatusChangeListener(listener, null);
    }

    public static void setMaxLines(StaticLayout.Builder builder, int i) {
        builder.setMaxLines(i);
    }
}
