/*
 * Declares the one method a component provides to fill an XbqVipActivity's dependencies.
 */
package unnamed;

import com.solneto.xbqsdk.core.ui.product.vip.XbqVipActivity;

/**
 * Injector for XbqVipActivity: the component that Hilt_XbqVipActivity looks up implements it.
 */
public interface XbqVipActivityComponent {
    void injectXbqVipActivity(XbqVipActivity target);
}
