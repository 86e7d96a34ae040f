/*
 * Binds the activity_main layout: a ConstraintLayout root holding a search button, a bottom bar
 * and a ViewPager2. inflate builds the tree with no parent and hands it to bind. bind requires all
 * three children, returns a binding that keeps them as final fields, or throws a
 * NullPointerException carrying the resource name of the first one missing.
 */
package com.velmevio.mapvrui2.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.velmevio.tysdgqdt.R;
import com.solneto.xbqsdk.component.bottombar.XbqBottomBar;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialButton btnSearch;

  @NonNull
  public final XbqBottomBar tab;

  @NonNull
  public final ViewPager2 viewpager;

  public ActivityMainBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull MaterialButton btnSearch, @NonNull XbqBottomBar tab, @NonNull ViewPager2 viewpager) {
    this.rootLayout = rootLayout;
    this.btnSearch = btnSearch;
    this.tab = tab;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached here. The caller shows the result through getRoot.
    return bind(inflater.inflate(R.layout.activity_main, null, false));
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block.
    int id;
    missingId: {
      id = R.id.btnSearch;
      // findChildViewById searches below rootView, not rootView itself. Its generic result is cast
      // on assignment, so an id that names a view of another type fails with ClassCastException
      // rather than yielding null.
      MaterialButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.tab;
      XbqBottomBar tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, btnSearch, tab, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
