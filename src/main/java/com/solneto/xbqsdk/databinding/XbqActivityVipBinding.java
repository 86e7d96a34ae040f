/*
 * Holds typed references to the views of the xbq_activity_vip layout. inflate builds the layout
 * with no parent and passes it to bind. bind checks six children by ID in a fixed order. It
 * returns a binding only when all six are found; otherwise it throws with the resource name of the
 * first gap. getRoot returns the LinearLayoutCompat root.
 */
package com.solneto.xbqsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.solneto.xbqsdk.R;

/**
 * A view binding class for the layout file {@code xbq_activity_vip}.
 */
public final class XbqActivityVipBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout afterVipPanel;

  @NonNull
  public final FrameLayout beforeVipPanel;

  @NonNull
  public final Button payButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialToolbar toolbar;

  public XbqActivityVipBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout afterVipPanel, @NonNull FrameLayout beforeVipPanel,
      @NonNull Button payButton, @NonNull RecyclerView recyclerView,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.afterVipPanel = afterVipPanel;
    this.beforeVipPanel = beforeVipPanel;
    this.payButton = payButton;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static XbqActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back unattached because the parent is null and attachToRoot is false.
    return bind(inflater.inflate(R.layout.xbq_activity_vip, null, false));
  }

  @NonNull
  public static XbqActivityVipBinding bind(@NonNull View rootView) {
    int id;
    // Each null result leaves this labeled block early, so the return is reached only when every
    // lookup succeeded.
    missingId: {
      id = R.id.afterVipPanel;
      FrameLayout afterVipPanel = ViewBindings.findChildViewById(rootView, id);
      if (afterVipPanel == null) {
        break missingId;
      }

      id = R.id.beforeVipPanel;
      FrameLayout beforeVipPanel = ViewBindings.findChildViewById(rootView, id);
      if (beforeVipPanel == null) {
        break missingId;
      }

      id = R.id.btnPay;
      Button payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      // The paybutton_container view must exist for bind to succeed, though no field of the
      // binding refers to it.
      id = R.id.paybutton_container;
      FragmentContainerView payButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (payButtonContainer == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The view with ID titlebar is stored as toolbar.
      id = R.id.titlebar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat or this cast throws ClassCastException.
      return new XbqActivityVipBinding((LinearLayoutCompat) rootView, afterVipPanel, beforeVipPanel,
          payButton, recyclerView, toolbar);
    }
    // Example: if recyclerview is the only missing view, four lookups pass, id stays
    // R.id.recyclerview, and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
