/*
 * Declares the one method a component provides to fill an XbqBaseVipActivity's dependencies.
 */
package unnamed;

import com.solneto.xbqsdk.core.ui.product.vip.XbqBaseVipActivity;

/**
 * Injector for XbqBaseVipActivity: the component that Hilt_XbqBaseVipActivity looks up implements
 * it.
 */
public interface XbqBaseVipActivityComponent {
    void injectXbqBaseVipActivity(XbqBaseVipActivity target);
}
