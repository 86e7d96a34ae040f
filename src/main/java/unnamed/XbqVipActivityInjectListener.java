/*
 * Holds only the activity and calls its inject() on every callback. Unlike the about and setting
 * listeners, it keeps no guard against a second injection here.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.solneto.xbqsdk.core.ui.product.vip.Hilt_XbqVipActivity;

/**
 * Runs the VIP screen's inject() the first time a context becomes available; inject() itself
 * injects at most once.
 */
public final class XbqVipActivityInjectListener implements OnContextAvailableListener {
    public final Hilt_XbqVipActivity activity;

    public XbqVipActivityInjectListener(Hilt_XbqVipActivity activity) {
        this.activity = activity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        this.activity.inject();
    }
}
