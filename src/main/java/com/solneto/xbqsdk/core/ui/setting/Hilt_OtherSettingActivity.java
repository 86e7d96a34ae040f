/*
 * Adds a Hilt activity component to BaseMvvmActivity and gives view models a Hilt-aware default
 * factory. The constructor registers OtherSettingActivityInjectListener for when the context
 * becomes available. generatedComponent creates the ActivityComponentManager only on its first
 * call. getDefaultViewModelProviderFactory wraps the factory the superclass supplies.
 */
package com.solneto.xbqsdk.core.ui.setting;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.solneto.xbqsdk.component.activity.VBActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import unnamed.OtherSettingActivityInjectListener;

public abstract class Hilt_OtherSettingActivity<T extends ViewBinding> extends BaseMvvmActivity<T> implements GeneratedComponentManager {
  /**
   * Null until generatedComponent first runs; volatile so a non-null read also sees a fully built
   * manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_OtherSettingActivity() {
    this.addOnContextAvailableListener(new OtherSettingActivityInjectListener(this));
  }

  @Override
  public final Object generatedComponent() {
    // The outer check avoids locking after creation, and the inner check keeps two racing threads
    // from building separate managers.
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
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

}
