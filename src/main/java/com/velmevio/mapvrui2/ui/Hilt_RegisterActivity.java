/*
 * Base for a view-binding activity that owns a lazily created activity component and supplies a
 * ViewModel factory layered over the inherited one. The constructor registers a context-available
 * listener built from this activity, so it is in place before the activity gets its context.
 */
package com.velmevio.mapvrui2.ui;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.solneto.xbqsdk.component.activity.VBActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import unnamed.RegisterActivityContextListener;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_RegisterActivity<T extends ViewBinding> extends VBActivity<T> implements GeneratedComponentManager {

  public volatile ActivityComponentManager componentManager;

  // Used to create the component lazily.
  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_RegisterActivity() {
    super();
    addOnContextAvailableListener(new RegisterActivityContextListener(this));
  }


  @Override
  public final Object generatedComponent() {
    // The volatile field lets readers skip componentLock once set; the inner null check keeps a
    // racing thread from creating a second manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }



  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The inherited factory becomes the delegate of the returned one.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
