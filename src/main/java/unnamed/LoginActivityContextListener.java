/*
 * Context-available listener that injects the login activity's dependencies, at most once, when
 * its context becomes available.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.velmevio.mapvrui2.ui.Hilt_LoginActivity;
import com.velmevio.mapvrui2.ui.LoginActivity;

public final class LoginActivityContextListener implements OnContextAvailableListener {
    public final Hilt_LoginActivity activity;
    public LoginActivityContextListener(Hilt_LoginActivity hilt_LoginActivity) {
        activity = hilt_LoginActivity;
    }
    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        Hilt_LoginActivity hilt_LoginActivity = activity;
        // The flag is set before injecting, so repeat calls and a failed injection are not
        // retried. The cast requires the activity to be a LoginActivity.
        if (!hilt_LoginActivity.injected) {
            hilt_LoginActivity.injected = true;
            ((LoginActivityInjector) hilt_LoginActivity.generatedComponent()).injectLoginActivity((LoginActivity) hilt_LoginActivity);
        }
    }
}
