package unnamed;

import com.solneto.xbqsdk.core.ui.dev.DevInfoActivity;

/**
 * Single-method interface taking a DevInfoActivity, so it can be written as a lambda.
 * Hilt_DevInfoActivity calls it to inject the activity.
 */
public interface DevInfoActivityInjector {
    void injectDevInfoActivity(DevInfoActivity target);
}
