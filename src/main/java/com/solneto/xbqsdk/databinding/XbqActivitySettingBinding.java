/*
 * Holds typed references to the views of the xbq_activity_setting layout. inflate builds the
 * layout without a parent and hands it to bind. bind finds the four required children by ID in
 * order and builds the binding, or throws naming the first missing one. getRoot returns the
 * RelativeLayout root.
 */
package com.solneto.xbqsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.solneto.xbqsdk.R;

/**
 * A view binding class for the layout file {@code xbq_activity_setting}.
 */
public final class XbqActivitySettingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnDeleteAccount;

  @NonNull
  public final Button btnLoginOut;

  @NonNull
  public final MaterialButton btnOtherSetting;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameters map in order onto btnDeleteAccount, btnLoginOut, btnOtherSetting and toolbar
   * despite the differing names.
   */
  public XbqActivitySettingBinding(@NonNull RelativeLayout rootView,
      @NonNull Button deleteAccountButton, @NonNull Button logoutButton,
      @NonNull MaterialButton otherSettingButton, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnDeleteAccount = deleteAccountButton;
    this.btnLoginOut = logoutButton;
    this.btnOtherSetting = otherSettingButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static XbqActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.xbq_activity_setting, null, false));
  }

  @NonNull
  public static XbqActivitySettingBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block to the throw, with id still naming the view that was
    // not found.
    missingId: {
      id = R.id.btn_delete_account;
      Button deleteAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountButton == null) {
        break missingId;
      }

      id = R.id.btn_login_out;
      Button logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      id = R.id.btnOtherSetting;
      MaterialButton otherSettingButton = ViewBindings.findChildViewById(rootView, id);
      if (otherSettingButton == null) {
        break missingId;
      }

      // The view with ID titlebar is what the toolbar field holds.
      id = R.id.titlebar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new XbqActivitySettingBinding((RelativeLayout) rootView, deleteAccountButton,
          logoutButton, otherSettingButton, toolbar);
    }
    // Example: with btnOtherSetting missing, both button lookups succeed, id stays
    // R.id.btnOtherSetting, and the message reports its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
