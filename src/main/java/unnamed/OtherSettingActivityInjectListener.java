/*
 * Context-available hook that injects the other-settings activity at most once, guarded by the
 * activity's own injected flag.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.solneto.xbqsdk.core.ui.setting.Hilt_OtherSettingActivity;

/**
 * Runs the other-settings screen's injection (it has no injected fields) the first time a context
 * becomes available.
 */
public final class OtherSettingActivityInjectListener implements OnContextAvailableListener {
    /**
     * The activity whose injected flag and generated component this listener uses.
     */
    public final Hilt_OtherSettingActivity activity;

    public OtherSettingActivityInjectListener(Hilt_OtherSettingActivity activity) {
        this.activity = activity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        // Only the first call gets past this check; it then casts the generated component to
        // ActivityComponent, which throws if it is another type, and injects with no argument.
        if (this.activity.injected) {
            return;
        }
        // The flag is set before injecting, so a repeated callback never injects twice.
        this.activity.injected = true;
        ((ActivityComponent) this.activity.generatedComponent()).injectOtherSettingActivity();
    }
}
