/*
 * Adds to the SDK's VIP page a one-time injection that fills BuyVipActivity from the activity
 * component.
 */
package com.velmevio.mapvrui2.ui;

import com.solneto.xbqsdk.core.ui.product.vip.XbqBaseVipActivity;

import unnamed.ActivityComponent;

/**
 * VIP purchase base. The base class's context-available listener calls inject(), which this class
 * replaces so that the BuyVipActivity injection runs, guarded by its own flag.
 */
public abstract class Hilt_BuyVipActivity extends XbqBaseVipActivity {
  public boolean buyVipInjected = false;

  @Override
  public final void inject() {
    // The flag is set first, so any repeat call does nothing; a subclass other than BuyVipActivity
    // fails the cast.
    if (!buyVipInjected) {
      buyVipInjected = true;
      ((ActivityComponent) this.generatedComponent()).injectBuyVipActivity((BuyVipActivity) this);
    }
  }
}
