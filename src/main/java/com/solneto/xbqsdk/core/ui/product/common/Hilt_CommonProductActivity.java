/*
 * Adds a Hilt activity component to XbqBaseBindingActivity and gives view models a Hilt-aware
 * default factory. The constructor registers a listener for when the context becomes available.
 * generatedComponent builds its ActivityComponentManager only on first use. The factory override
 * wraps whichever factory the superclass would have returned.
 */
package com.solneto.xbqsdk.core.ui.product.common;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.solneto.xbqsdk.component.activity.VBActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import unnamed.ActivityInjectListener;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_CommonProductActivity<T extends ViewBinding> extends XbqBaseBindingActivity<T> implements GeneratedComponentManager {
  /**
   * Null until the first generatedComponent call; volatile so that a thread seeing it non-null
   * also sees the finished manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_CommonProductActivity() {
    this.addOnContextAvailableListener(new ActivityInjectListener(this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the outer test skips the lock once the manager exists, and the inner
    // test stops two threads that both passed the outer test from each creating a manager.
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
