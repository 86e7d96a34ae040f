/*
 * Keeps no state. Unlike the about and setting listeners, it neither reads nor sets an injected
 * flag, and it calls the activity's inject() on every callback without checking anything first.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.solneto.xbqsdk.core.ui.product.vip.Hilt_XbqBaseVipActivity;

/**
 * Runs the VIP screen's inject() the first time a context becomes available; inject() itself
 * injects at most once.
 */
public final class XbqBaseVipActivityInjectListener implements OnContextAvailableListener {
    public final Hilt_XbqBaseVipActivity activity;

    public XbqBaseVipActivityInjectListener(Hilt_XbqBaseVipActivity activity) {
        this.activity = activity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        this.activity.inject();
    }
}
