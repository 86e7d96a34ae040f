/*
 * Context-available hook that injects the register activity at most once, guarded by the
 * activity's own injected flag.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.velmevio.mapvrui2.ui.Hilt_RegisterActivity;
import com.velmevio.mapvrui2.ui.RegisterActivity;

/**
 * Injects the register screen's dependencies the first time a context becomes available
 * (Hilt_RegisterActivity names it so).
 */
public final class RegisterActivityContextListener implements OnContextAvailableListener {
    /**
     * The activity's Hilt base; its injected flag is read and set here.
     */
    public final Hilt_RegisterActivity activity;

    public RegisterActivityContextListener(Hilt_RegisterActivity activity) {
        this.activity = activity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        // Later calls return here; the first casts the component to ActivityComponent and the
        // activity to RegisterActivity, and either cast throws if the type differs.
        if (this.activity.injected) {
            return;
        }
        // The flag is set before injecting, so a repeated callback never injects twice.
        this.activity.injected = true;
        ((ActivityComponent) this.activity.generatedComponent()).injectRegisterActivity((RegisterActivity) this.activity);
    }
}
