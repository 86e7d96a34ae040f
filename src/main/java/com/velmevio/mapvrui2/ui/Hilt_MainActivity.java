/*
 * Gives the main activity a lazily made ActivityComponent and Hilt's view-model factory. The
 * constructor registers a listener that calls inject once the context is available; inject marks
 * itself done and asks generatedComponent for the component, which builds the
 * ActivityComponentManager on its first call.
 */
package com.velmevio.mapvrui2.ui;

import com.solneto.xbqsdk.component.activity.VBActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import unnamed.ActivityComponent;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Activity base for the main screen, the host of the Hilt fragments (it has no injected fields):
 * one component manager created on demand, with injection tied to the context-available callback.
 */
public abstract class Hilt_MainActivity<T extends ViewBinding> extends VBActivity<T> implements GeneratedComponentManager {
  /**
   * Stays null until first needed; written only under componentManagerLock.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Starts false, so the first context-available callback performs the injection.
   */
  public boolean injected = false;

  public Hilt_MainActivity() {
    // Registered in the constructor so it is present before onCreate makes the context available.
    this.addOnContextAvailableListener(context -> inject());
  }

  @Override
  public final Object generatedComponent() {
    // The volatile field and the locked recheck build at most one manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    // Every call returns the component of the same manager.
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The default factory becomes the delegate of Hilt's activity factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    // The flag is set before the component call, so a repeated callback does nothing.
    if (!injected) {
      injected = true;
      ((ActivityComponent) this.generatedComponent()).injectMainActivity();
    }
  }
}
