/*
 * Injects the setting activity once, on the first context callback, with the activity's own
 * injected flag as the guard. The component from generatedComponent() is cast to ActivityComponent
 * rather than to an interface of its own, so ActivityComponent must declare injectSettingActivity;
 * otherwise the cast fails with ClassCastException.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.solneto.xbqsdk.core.ui.setting.Hilt_XbqSettingActivity;
import com.solneto.xbqsdk.core.ui.setting.XbqSettingActivity;

/**
 * Injects the setting screen's dependencies the first time a context becomes available.
 */
public final class XbqSettingActivityInjectListener implements OnContextAvailableListener {
    public final Hilt_XbqSettingActivity activity;

    public XbqSettingActivityInjectListener(Hilt_XbqSettingActivity activity) {
        this.activity = activity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        if (this.activity.injected) {
            return;
        }
        // The flag is set before injecting, so a repeated callback never injects twice.
        this.activity.injected = true;
        ((ActivityComponent) this.activity.generatedComponent()).injectSettingActivity((XbqSettingActivity) this.activity);
    }
}
