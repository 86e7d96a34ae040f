/*
 * Gives the panorama activity its injection component and injects its fields once. The constructor
 * registers a context-available listener that calls inject. inject asks generatedComponent for the
 * component, which is built lazily by a single ActivityComponentManager, and casts it to
 * ActivityComponent to fill PanoramaActivity's presenter. The default view-model factory is
 * wrapped so that view models requested from this activity go through Hilt's factory.
 */
package com.solneto.xbqpanorama;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import unnamed.ActivityComponent;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Activity base for the panorama screen, in the pattern of the other Hilt_ bases: one component
 * manager created on demand, with injection (its presenter) tied to the context-available callback.
 */
public abstract class Hilt_PanoramaActivity extends AppCompatActivity implements GeneratedComponentManager {
  /**
   * Null until generatedComponent first runs; volatile so other threads see the manager once it is
   * built.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Set before the component call, so a repeated context-available callback injects nothing a
   * second time.
   */
  public boolean injected = false;

  public Hilt_PanoramaActivity() {
    // Registered in the constructor so it is present before onCreate makes the context available.
    this.addOnContextAvailableListener(context -> inject());
  }

  @Override
  public final Object generatedComponent() {
    // The volatile field and the locked recheck mean concurrent first calls still build only one
    // manager.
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
      ((ActivityComponent) this.generatedComponent()).injectPanoramaActivity((PanoramaActivity) this);
    }
  }
}
