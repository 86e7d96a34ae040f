/*
 * Context-available hook that injects the street-view search activity at most once, guarded by the
 * activity's own injected flag.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.velmevio.mapvrui2.ui.Hilt_SearchStreetViewActivity;
import com.velmevio.mapvrui2.ui.SearchStreetViewActivity;

/**
 * Injects the street-view search screen's dependencies the first time a context becomes available.
 */
public final class SearchStreetViewContextListener implements OnContextAvailableListener {
    /**
     * The activity's Hilt base; its injected flag is read and set here.
     */
    public final Hilt_SearchStreetViewActivity activity;

    public SearchStreetViewContextListener(Hilt_SearchStreetViewActivity activity) {
        this.activity = activity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        // Later calls return here; the first casts the component to ActivityComponent and the
        // activity to SearchStreetViewActivity, and either cast throws if the type differs.
        if (this.activity.injected) {
            return;
        }
        // The flag is set before injecting, so a repeated callback never injects twice.
        this.activity.injected = true;
        ((ActivityComponent) this.activity.generatedComponent()).injectSearchStreetViewActivity((SearchStreetViewActivity) this.activity);
    }
}
