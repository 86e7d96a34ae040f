/*
 * Base for a view-binding fragment with a lazily created component and a wrapped context. The
 * first attach wraps the host context and injects the fragment once through VRFragmentInjector.
 * Later calls to getContext and onGetLayoutInflater hand out that wrapper, so dependency lookups
 * and inflated views go through it.
 */
package com.velmevio.mapvrui2.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.solneto.xbqsdk.component.activity.VBFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import unnamed.VRFragmentInjector;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_VRFragment<T extends ViewBinding> extends VBFragment<T> implements GeneratedComponentManager {

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_VRFragment() {
    super();
  }

  @Override
  public final Object generatedComponent() {
    // The volatile read lets later calls skip componentLock; the re-check inside the lock keeps
    // simultaneous first calls from creating two managers.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public final void initContextWrapper() {
    // The wrapper is created once and then reused, fixed to the first host context seen.
    if (contextWrapper == null) {
      Context fragmentContext = super.getContext();
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(fragmentContext, this);
      // contextReady takes the FragmentGetContextFix flag; if the fix is disabled, getContext
      // still returns the wrapper after detachment clears the host context.
      contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean contextReady;

  @Override
  public final Context getContext() {
    // With no wrapper yet, contextReady is false, so a missing host context yields null instead of
    // wrapping null.
    if(super.getContext() == null && !contextReady) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
  
  @Override
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    // Both onAttach overloads can run for one attach; this flag limits the injection to one call
    // per instance.
    if (!injected) {
      injected = true;
      ((VRFragmentInjector) generatedComponent()).injectVRFragment((VRFragment) this);
    }
  }
  
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflating through a clone over the wrapped context gives this fragment's views access to its
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
  
  @Override
  @MainThread
  @CallSuper
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Read before the wrapper is created, so on a repeated attach the activity behind the old
    // wrapper must equal the new activity, or the state check fails with the given message.
    ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((VRFragmentInjector) generatedComponent()).injectVRFragment((VRFragment) this);
    }
  }

}
