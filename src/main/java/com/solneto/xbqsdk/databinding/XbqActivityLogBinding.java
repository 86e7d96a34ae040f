/*
 * Holds typed references to the toolbar, tab strip and ViewPager2 of xbq_activity_log under its
 * LinearLayout root. bind looks them up in that order below the root. It throws a
 * NullPointerException naming the first id it cannot find, so all fields are non-null. inflate
 * builds the layout without a parent before binding.
 */
package com.solneto.xbqsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.solneto.xbqsdk.R;

public final class XbqActivityLogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager2 viewPager;

  public XbqActivityLogBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull TabLayout tabs, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tabs = tabs;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // This is always the same LinearLayout that was passed to bind, the top of the bound view
    // tree.
    return rootView;
  }

  @NonNull
  public static XbqActivityLogBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.xbq_activity_log, null, false));
  }

  @NonNull
  public static XbqActivityLogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new XbqActivityLogBinding((LinearLayout) rootView, toolbar, tabs, viewPager);
    }
    // Reached only through a break, when id still holds the id that was just searched for without
    // success.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
