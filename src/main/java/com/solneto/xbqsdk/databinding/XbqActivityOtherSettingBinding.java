/*
 * Holds typed references to the toolbar, the warning text, and the back and dev info buttons of
 * xbq_activity_other_setting, under a LinearLayout root. inflate builds the layout unattached and
 * passes it to bind. bind looks up the four views in that order among the root's descendants. A
 * missing view stops the lookup at once and throws a NullPointerException with that view's
 * resource name, so no binding exists with a null field.
 */
package com.solneto.xbqsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.solneto.xbqsdk.R;

public final class XbqActivityOtherSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView warningText;

  @NonNull
  public final Button backButton;

  @NonNull
  public final Button devInfoButton;

  public XbqActivityOtherSettingBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull TextView warningText, @NonNull Button backButton, @NonNull Button devInfoButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.warningText = warningText;
    this.backButton = backButton;
    this.devInfoButton = devInfoButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static XbqActivityOtherSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.xbq_activity_other_setting, null, false));
  }

  @NonNull
  public static XbqActivityOtherSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // toolbar is searched first. If it is missing, the error names it even when the buttons are
      // also absent.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.warningText;
      TextView warningText = ViewBindings.findChildViewById(rootView, id);
      if (warningText == null) {
        break missingId;
      }

      id = R.id.backButton;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.devInfoButton;
      Button devInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (devInfoButton == null) {
        break missingId;
      }

      // The root itself is not searched for but cast, and a root that is not a LinearLayout throws
      // ClassCastException.
      return new XbqActivityOtherSettingBinding((LinearLayout) rootView, toolbar, warningText, backButton, devInfoButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
