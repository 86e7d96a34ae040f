/*
 * Gives XbqBaseVipActivity an AppCompatActivity base that builds a Hilt activity component on
 * demand and injects members into the activity at most once. The constructor registers a
 * context-available listener. generatedComponent creates the ActivityComponentManager on first use
 * under a lock. inject casts that component to XbqBaseVipActivityComponent and hands it this
 * activity.
 */
package com.solneto.xbqsdk.core.ui.product.vip;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import unnamed.XbqBaseVipActivityComponent;
import unnamed.XbqBaseVipActivityInjectListener;

public abstract class Hilt_XbqBaseVipActivity extends AppCompatActivity implements GeneratedComponentManager {
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_XbqBaseVipActivity() {
    this.addOnContextAvailableListener(new XbqBaseVipActivityInjectListener(this));
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // View models requested without an explicit factory go through Hilt's activity factory, which
    // falls back to the superclass factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    // The flag is set before the injection call, so repeat calls do nothing, and a call that
    // throws is not retried on this instance.
    if (!injected) {
      injected = true;
      ((XbqBaseVipActivityComponent) this.generatedComponent()).injectXbqBaseVipActivity((XbqBaseVipActivity) this);
    }
  }
}
