/*
 * Injects the about activity once, on the first context callback, through the component that
 * generatedComponent() returns, with the activity's own injected flag as the guard. That component
 * is cast to XbqAboutActivityInjector, so if it does not implement that interface the cast throws
 * ClassCastException when the screen starts.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.solneto.xbqsdk.core.ui.setting.Hilt_XbqAboutActivity;
import com.solneto.xbqsdk.core.ui.setting.XbqAboutActivity;

/**
 * Injects the about screen's dependencies the first time a context becomes available.
 */
public final class XbqAboutActivityInjectListener implements OnContextAvailableListener {
    public final Hilt_XbqAboutActivity activity;

    public XbqAboutActivityInjectListener(Hilt_XbqAboutActivity activity) {
        this.activity = activity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        if (this.activity.injected) {
            return;
        }
        // The flag is set before injecting, so a repeated callback never injects twice.
        this.activity.injected = true;
        ((XbqAboutActivityInjector) this.activity.generatedComponent()).injectXbqAboutActivity((XbqAboutActivity) this.activity);
    }
}
