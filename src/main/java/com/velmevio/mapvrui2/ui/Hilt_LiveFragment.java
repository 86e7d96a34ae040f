/*
 * Gives the live fragment a component-backed context and injects it during the first onAttach.
 * Attach runs in a fixed order: super.onAttach, the same-activity check, building contextWrapper,
 * then injection, so injected fields are filled before onCreate runs. getContext hands out the
 * wrapper while the host context exists, onGetLayoutInflater gives inflated views a wrapped
 * context, and generatedComponent creates one FragmentComponentManager on demand.
 */
package com.velmevio.mapvrui2.ui;

import com.solneto.xbqsdk.component.activity.VBFragment;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import unnamed.FragmentComponent;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Fragment base for the live video page: getContext() returns a wrapped context, and the fragment
 * is injected once when it first attaches.
 */
public abstract class Hilt_LiveFragment<T extends ViewBinding> extends VBFragment<T> implements GeneratedComponentManager {

  /**
   * Null until generatedComponent first runs, then fixed for this fragment's life.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Survives detach; onAttach compares the activity it wraps with the incoming context's activity.
   */
  public ContextWrapper contextWrapper;

  /**
   * True only when FragmentGetContextFix is disabled, which lets getContext return the old wrapper
   * after detach.
   */
  public boolean contextReady;

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // The volatile field and the locked recheck build at most one manager.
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
    // Built only once; later calls keep the first wrapper and its contextReady value.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // With no host context and contextReady false, as before the first attach, callers get null.
    if (super.getContext() == null && !contextReady) {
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
    // A fragment that was attached before must come back to the same activity.
    Preconditions.checkState(
        contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == FragmentComponentManager.findActivity(context),
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initContextWrapper();
    // Unlike the wrapper check, injection runs once per instance: re-attaching to the same
    // activity keeps the fields from the first injection, and the cast needs a LiveFragment.
    if (!injected) {
      injected = true;
      ((FragmentComponent) generatedComponent()).injectLiveFragment((LiveFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // A new wrapper on each call, separate from contextWrapper.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
