/*
 * Holds typed references to the views of the xbq_activity_about layout. inflate builds the layout
 * with no parent and passes it to bind. bind looks up each required child by ID in a fixed order,
 * then either builds the binding or throws naming the first ID it could not find. getRoot returns
 * the LinearLayout root.
 */
package com.solneto.xbqsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.solneto.xbqsdk.R;

/**
 * A view binding class for the layout file {@code xbq_activity_about}.
 */
public final class XbqActivityAboutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final AppCompatImageView iconApp;

  @NonNull
  public final MaterialToolbar titleToolbar;

  @NonNull
  public final TextView appNameText;

  @NonNull
  public final TextView appVersionText;

  @NonNull
  public final TextView kefuQqText;

  public XbqActivityAboutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView iconApp, @NonNull MaterialToolbar titleToolbar,
      @NonNull TextView appNameText, @NonNull TextView appVersionText,
      @NonNull TextView kefuQqText) {
    this.rootLayout = rootView;
    this.iconApp = iconApp;
    this.titleToolbar = titleToolbar;
    this.appNameText = appNameText;
    this.appVersionText = appVersionText;
    this.kefuQqText = kefuQqText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static XbqActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root is returned detached, and the caller
    // must add getRoot to a hierarchy itself.
    return bind(inflater.inflate(R.layout.xbq_activity_about, null, false));
  }

  @NonNull
  public static XbqActivityAboutBinding bind(@NonNull View rootView) {
    // Always holds the ID currently being looked up, so after a break it identifies the missing
    // view.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the return and reaching the
    // throw below.
    missingId: {
      id = R.id.icon_app;
      AppCompatImageView iconApp = ViewBindings.findChildViewById(rootView, id);
      if (iconApp == null) {
        break missingId;
      }

      id = R.id.titlebar;
      MaterialToolbar titleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      TextView appNameText = ViewBindings.findChildViewById(rootView, id);
      if (appNameText == null) {
        break missingId;
      }

      id = R.id.tvAppVersion;
      TextView appVersionText = ViewBindings.findChildViewById(rootView, id);
      if (appVersionText == null) {
        break missingId;
      }

      // A layout without tvDescription also makes bind throw, although the constructor receives no
      // reference to it.
      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvKefuqq;
      TextView kefuQqText = ViewBindings.findChildViewById(rootView, id);
      if (kefuQqText == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new XbqActivityAboutBinding((LinearLayout) rootView, iconApp, titleToolbar,
          appNameText, appVersionText, kefuQqText);
    }
    // Example: if tvAppVersion is absent, the first three lookups succeed, id is left at
    // R.id.tvAppVersion, and the exception message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
