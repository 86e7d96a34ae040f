/*
 * Context-available hook that injects the address search activity at most once, guarded by the
 * activity's own injected flag.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.velmevio.mapvrui2.ui.Hilt_SearchAddressActivity;
import com.velmevio.mapvrui2.ui.SearchAddressActivity;

/**
 * Injects the address search screen's dependencies the first time a context becomes available.
 */
public final class SearchAddressContextListener implements OnContextAvailableListener {
    /**
     * The activity's Hilt base; its injected flag is read and set here.
     */
    public final Hilt_SearchAddressActivity activity;

    public SearchAddressContextListener(Hilt_SearchAddressActivity activity) {
        this.activity = activity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        // Later calls return here; the first casts the component to ActivityComponent and the
        // activity to SearchAddressActivity, and either cast throws if the type differs.
        if (this.activity.injected) {
            return;
        }
        // The flag is set before injecting, so a repeated callback never injects twice.
        this.activity.injected = true;
        ((ActivityComponent) this.activity.generatedComponent()).injectSearchAddressActivity((SearchAddressActivity) this.activity);
    }
}
