/*
 * The about activity's component must implement this, or the listener's cast of
 * generatedComponent() throws ClassCastException.
 */
package unnamed;

import com.solneto.xbqsdk.core.ui.setting.XbqAboutActivity;

/**
 * Single-method interface taking an XbqAboutActivity, so it can be written as a lambda.
 * XbqAboutActivityInjectListener calls it to inject the activity.
 */
public interface XbqAboutActivityInjector {
    void injectXbqAboutActivity(XbqAboutActivity target);
}
