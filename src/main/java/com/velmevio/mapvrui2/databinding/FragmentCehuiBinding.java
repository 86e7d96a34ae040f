/*
 * Gives typed access to the fourteen required views of the fragment_cehui layout, among them the
 * map, the tab strip, the button row and the result text views. inflate creates the tree without a
 * parent and bind walks it, assigning each view as it is found. The lookups run in a fixed order,
 * so when several ids are absent only the first in that order is reported. A bind that returns
 * always yields a binding whose fields are all non-null, and getRoot returns the FrameLayout root.
 */
package com.velmevio.mapvrui2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.baidu.mapapi.map.MapView;
import com.google.android.material.tabs.TabLayout;
import com.velmevio.tysdgqdt.R;

/**
 * Binding for fragment_cehui. Its fields are named after the layout ids; rootView is the root.
 */
public final class FragmentCehuiBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView btnLocate;

  @NonNull
  public final TextView btnClear;

  @NonNull
  public final ImageView btnMore;

  @NonNull
  public final TextView btnUndo;

  @NonNull
  public final ImageView btnZoomIn;

  @NonNull
  public final ImageView btnZoomOut;

  @NonNull
  public final LinearLayout topPanel;

  /**
   * The Baidu MapView is held only as a reference; this class forwards no lifecycle calls to it.
   */
  @NonNull
  public final MapView mapview;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvPerimeter;

  public FragmentCehuiBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnLocate, @NonNull TextView btnClear, @NonNull ImageView btnMore, @NonNull TextView btnUndo, @NonNull ImageView btnZoomIn, @NonNull ImageView btnZoomOut, @NonNull LinearLayout topPanel, @NonNull MapView mapview, @NonNull TabLayout tabLayout, @NonNull TextView tvArea, @NonNull TextView tvDistance, @NonNull TextView tvResult, @NonNull TextView tvPerimeter) {
    this.rootView = rootView;
    this.btnLocate = btnLocate;
    this.btnClear = btnClear;
    this.btnMore = btnMore;
    this.btnUndo = btnUndo;
    this.btnZoomIn = btnZoomIn;
    this.btnZoomOut = btnZoomOut;
    this.topPanel = topPanel;
    this.mapview = mapview;
    this.tabLayout = tabLayout;
    this.tvArea = tvArea;
    this.tvDistance = tvDistance;
    this.tvResult = tvResult;
    this.tvPerimeter = tvPerimeter;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCehuiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent leaves the returned root detached and without parent layout
    // params, so the caller attaches it.
    return bind(inflater.inflate(R.layout.fragment_cehui, null, false));
  }

  @NonNull
  public static FragmentCehuiBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left on the first null lookup, carrying that view's id to the error
    // path below; a run where every view is found returns from inside the block instead.
    missingId: {
      id = R.id.btnLocate;
      // findChildViewById is generic, so the view is cast to the declared type on assignment; if
      // the layout changes this view's class, bind fails here with ClassCastException rather than
      // the missing-view error.
      ImageView btnLocate = ViewBindings.findChildViewById(rootView, id);
      if (btnLocate == null) {
        break missingId;
      }

      id = R.id.btnClear;
      TextView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnMore;
      ImageView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btnUndo;
      TextView btnUndo = ViewBindings.findChildViewById(rootView, id);
      if (btnUndo == null) {
        break missingId;
      }

      id = R.id.btnZoomIn;
      ImageView btnZoomIn = ViewBindings.findChildViewById(rootView, id);
      if (btnZoomIn == null) {
        break missingId;
      }

      id = R.id.btnZoomOut;
      ImageView btnZoomOut = ViewBindings.findChildViewById(rootView, id);
      if (btnZoomOut == null) {
        break missingId;
      }

      id = R.id.topPanel;
      LinearLayout topPanel = ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      id = R.id.mapview;
      MapView mapview = ViewBindings.findChildViewById(rootView, id);
      if (mapview == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvArea;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tvPerimeter;
      TextView tvPerimeter = ViewBindings.findChildViewById(rootView, id);
      if (tvPerimeter == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a FrameLayout.
      return new FragmentCehuiBinding((FrameLayout) rootView, btnLocate, btnClear, btnMore, btnUndo, btnZoomIn, btnZoomOut, topPanel, mapview, tabLayout, tvArea, tvDistance, tvResult, tvPerimeter);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows
    // which view is absent, for example a name ending in id/btnUndo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
