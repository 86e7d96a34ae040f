/*
 * Gives PrivacyDialogFragment a BaseDialogFragment base that builds a Hilt fragment component and
 * exposes a context wrapped around it. Both onAttach overloads create the wrapper and ask the
 * component for injection, but only on the first attach. Afterwards getContext and
 * onGetLayoutInflater hand out wrapped contexts, so views inflated by this fragment get a context
 * that carries the fragment. generatedComponent builds its FragmentComponentManager lazily under a
 * lock.
 */
package com.solneto.xbqsdk.core.ui.setting;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import unnamed.PrivacyDialogFragmentComponent;

public abstract class Hilt_PrivacyDialogFragment extends BaseDialogFragment implements GeneratedComponentManager {
  /**
   * Built once by initContextWrapper around the context the superclass reports at that moment. It
   * is then kept for the fragment's life and is the value onAttach compares activities against.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public final void initContextWrapper() {
    // Called from both onAttach overloads and from getContext; only the call that finds the
    // wrapper null builds it, so whichever runs first fixes the wrapped base context.
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Records whether the FragmentGetContextFix flag is disabled for this context. getContext
      // reads it to decide whether to keep returning the wrapper once the superclass context is
      // gone.
      contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public boolean contextAvailable;

  @Override
  public final Context getContext() {
    // Before the first attach the result is null, since contextAvailable starts false. After the
    // superclass context goes away, the stored wrapper is returned only if contextAvailable was
    // set true.
    if (super.getContext() == null && !contextAvailable) {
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
    // Limits injection to the first attach, even if the fragment attaches again or both onAttach
    // overloads run.
    if (!injected) {
      injected = true;
      PrivacyDialogFragmentComponent component = (PrivacyDialogFragmentComponent) this.generatedComponent();
      component.injectPrivacyDialogFragment();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone uses a wrapper that holds this fragment, so views inflated through this inflater
    // get the fragment-aware context instead of the plain one.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  @CallSuper
  @MainThread
  public final void onAttach(Activity activity) {
    // After the superclass attach, the check below throws IllegalStateException when a wrapper
    // already exists and belongs to a different activity. A first attach always passes because the
    // wrapper is still null.
    super.onAttach(activity);
    // A fragment that was already attached must come back to the same activity.
    Preconditions.checkState(
        contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      PrivacyDialogFragmentComponent component = (PrivacyDialogFragmentComponent) this.generatedComponent();
      component.injectPrivacyDialogFragment();
    }
  }
}
