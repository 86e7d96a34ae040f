/*
 * Extends XbqBaseVipActivity with its own context-available listener and a final inject. That
 * inject is guarded by vipInjected, casts the shared component to XbqVipActivityComponent and
 * injects this instance as XbqVipActivity.
 */
package com.solneto.xbqsdk.core.ui.product.vip;

import unnamed.XbqVipActivityComponent;
import unnamed.XbqVipActivityInjectListener;

public abstract class Hilt_XbqVipActivity extends XbqBaseVipActivity {
  public boolean vipInjected = false;

  public Hilt_XbqVipActivity() {
    this.addOnContextAvailableListener(new XbqVipActivityInjectListener(this));
  }

  @Override
  public final void inject() {
    if (!vipInjected) {
      vipInjected = true;
      ((XbqVipActivityComponent) this.generatedComponent()).injectXbqVipActivity((XbqVipActivity) this);
    }
  }
}
