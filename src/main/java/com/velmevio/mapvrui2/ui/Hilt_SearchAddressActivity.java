package com.velmevio.mapvrui2.ui;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.solneto.xbqsdk.component.activity.VBActivity;

import unnamed.HiltViewModelFactories;
import unnamed.SearchAddressContextListener;
import unnamed.p1;
import unnamed.ro;

public abstract class Hilt_SearchAddressActivity<T extends ViewBinding> extends VBActivity<T> implements ro {

  public volatile p1 componentManager;

  // Used to create the component lazily.
  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_SearchAddressActivity() {
    super();
    // Registered in the constructor so the listener is in place before the activity gets its
    // context.
    addOnContextAvailableListener(new SearchAddressContextListener(this));
  }


  @Override
  public final Object b() {
    // Double-checked creation: the volatile field and the lock stop concurrent callers from
    // building two managers.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new p1(this);
        }
      }
    }
    return componentManager.b();
  }



  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return HiltViewModelFactories.createActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
