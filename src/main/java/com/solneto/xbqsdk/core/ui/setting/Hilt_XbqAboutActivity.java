/*
 * Adds a Hilt activity component to BaseMvvmActivity and gives view models a Hilt-aware default
 * factory. The constructor registers XbqAboutActivityInjectListener for when the context becomes
 * available. generatedComponent creates its ActivityComponentManager on the first call only. The
 * factory override wraps the superclass factory.
 */
package com.solneto.xbqsdk.core.ui.setting;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.solneto.xbqsdk.component.activity.VBActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import unnamed.XbqAboutActivityInjectListener;

public abstract class Hilt_XbqAboutActivity<T extends ViewBinding> extends BaseMvvmActivity<T> implements GeneratedComponentManager {
  /**
   * Stays null until generatedComponent first runs; volatile so readers never see a half-built
   * manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_XbqAboutActivity() {
    this.addOnContextAvailableListener(new XbqAboutActivityInjectListener(this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the lock is taken only while the manager is still missing, and the
    // inner test prevents a second manager.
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
