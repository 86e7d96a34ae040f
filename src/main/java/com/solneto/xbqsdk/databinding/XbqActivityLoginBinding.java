/*
 * Binds xbq_activity_login, whose one required view is the ViewPager2 vp under a LinearLayout
 * root. bind throws a NullPointerException naming vp if the layout lacks it. inflate creates the
 * layout with no parent first.
 */
package com.solneto.xbqsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.solneto.xbqsdk.R;

/**
 * Binding for xbq_activity_login.
 */
public final class XbqActivityLoginBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ViewPager2 vp;

  public XbqActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.vp = vp;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static XbqActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout attributes are not applied until getRoot() is
    // attached somewhere.
    return bind(inflater.inflate(R.layout.xbq_activity_login, null, false));
  }

  @NonNull
  public static XbqActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // Casting the root means bind accepts only a LinearLayout. Any other root type throws
      // ClassCastException instead of the missing-view error.
      return new XbqActivityLoginBinding((LinearLayout) rootView, vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
