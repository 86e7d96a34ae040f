/*
 * Gives the feedback activity its injection component and injects its fields once. The constructor
 * registers a context-available listener that calls inject, and inject casts generatedComponent to
 * ComponentBase to fill the CommonApi field. generatedComponent lazily builds a single
 * ActivityComponentManager, and the default view-model factory is wrapped by Hilt's activity
 * factory.
 */
package com.solneto.xbqsdk.core.ui;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import unnamed.ComponentBase;

/**
 * Activity base for the feedback screen, in the pattern of the other Hilt_ bases: one component
 * manager created on demand, injection when the context becomes available.
 */
public abstract class Hilt_XbqFeedbackActivity extends AppCompatActivity implements GeneratedComponentManager {
  /**
   * Null until the first generatedComponent call; volatile so the built manager is visible across
   * threads.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Set before the component call, so later callbacks skip injection.
   */
  public boolean injected = false;

  public Hilt_XbqFeedbackActivity() {
    this.addOnContextAvailableListener(context -> inject());
  }

  @Override
  public final Object generatedComponent() {
    // The volatile field and the locked recheck build at most one manager even when first calls
    // race.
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

  public void inject() {
    if (!injected) {
      injected = true;
      ((ComponentBase) this.generatedComponent()).injectFeedbackActivity((XbqFeedbackActivity) this);
    }
  }
}
