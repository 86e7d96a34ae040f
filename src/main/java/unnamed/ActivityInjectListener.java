/*
 * Runs the one-time dependency injection for a common product activity once its context becomes
 * available, by casting the activity's generated component to ActivityComponent and injecting the
 * activity.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.solneto.xbqsdk.core.ui.product.common.CommonProductActivity;
import com.solneto.xbqsdk.core.ui.product.common.Hilt_CommonProductActivity;

public final class ActivityInjectListener implements OnContextAvailableListener {
    public final Hilt_CommonProductActivity activity;

    public ActivityInjectListener(Hilt_CommonProductActivity activity) {
        this.activity = activity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        // The injected flag lives on the activity, so a second context-available callback returns
        // here instead of injecting again.
        if (this.activity.injected) {
            return;
        }
        this.activity.injected = true;
        ((ActivityComponent) this.activity.generatedComponent()).injectCommonProductActivity((CommonProductActivity) this.activity);
    }
}
