/*
 * Holds typed references to the views of the xbq_fragment_login layout. inflate builds the layout
 * with no parent and hands it to bind. bind searches for seven required children by ID in a fixed
 * order, then builds the binding or throws with the first missing ID's resource name. getRoot
 * returns the ScrollView root.
 */
package com.solneto.xbqsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.solneto.xbqsdk.R;

/**
 * A view binding class for the layout file {@code xbq_fragment_login}.
 */
public final class XbqFragmentLoginBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final TextView goRegisterButton;

  @NonNull
  public final MaterialButton loginButton;

  @NonNull
  public final AppCompatImageView btnWxLogin;

  @NonNull
  public final MaterialCheckBox ckbReadPrivacyAlready;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final TextInputEditText etUserName;

  @NonNull
  public final LinearLayout otherLoginTypePanel;

  /**
   * Arguments arrive in lookup order: wxLoginButton goes to btnWxLogin, privacyCheckBox to
   * ckbReadPrivacyAlready, passwordInput to etPassword and userNameInput to etUserName.
   */
  public XbqFragmentLoginBinding(@NonNull ScrollView rootView,
      @NonNull TextView goRegisterButton, @NonNull MaterialButton loginButton,
      @NonNull AppCompatImageView wxLoginButton, @NonNull MaterialCheckBox privacyCheckBox,
      @NonNull TextInputEditText passwordInput, @NonNull TextInputEditText userNameInput,
      @NonNull LinearLayout otherLoginTypePanel) {
    this.rootView = rootView;
    this.goRegisterButton = goRegisterButton;
    this.loginButton = loginButton;
    this.btnWxLogin = wxLoginButton;
    this.ckbReadPrivacyAlready = privacyCheckBox;
    this.etPassword = passwordInput;
    this.etUserName = userNameInput;
    this.otherLoginTypePanel = otherLoginTypePanel;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static XbqFragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and attachToRoot false, so the caller is responsible for attaching
    // getRoot somewhere.
    return bind(inflater.inflate(R.layout.xbq_fragment_login, null, false));
  }

  @NonNull
  public static XbqFragmentLoginBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that its last value is still available to the throw after
    // a break.
    int id;
    // A missing view at any step skips the remaining lookups and the return.
    missingId: {
      id = R.id.btnGoRegister;
      TextView goRegisterButton = ViewBindings.findChildViewById(rootView, id);
      if (goRegisterButton == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      MaterialButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.btnWxLogin;
      AppCompatImageView wxLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (wxLoginButton == null) {
        break missingId;
      }

      // Looked up as a MaterialCheckBox here, while the register layout's view with the same ID is
      // bound as a plain CheckBox.
      id = R.id.ckbReadPrivacyAlready;
      MaterialCheckBox privacyCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (privacyCheckBox == null) {
        break missingId;
      }

      id = R.id.etPassword;
      TextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.etUserName;
      TextInputEditText userNameInput = ViewBindings.findChildViewById(rootView, id);
      if (userNameInput == null) {
        break missingId;
      }

      id = R.id.otherLoginTypePanel;
      LinearLayout otherLoginTypePanel = ViewBindings.findChildViewById(rootView, id);
      if (otherLoginTypePanel == null) {
        break missingId;
      }

      // The root must be a ScrollView; any other type throws ClassCastException.
      return new XbqFragmentLoginBinding((ScrollView) rootView, goRegisterButton, loginButton,
          wxLoginButton, privacyCheckBox, passwordInput, userNameInput, otherLoginTypePanel);
    }
    // Example: if etUserName is absent, five lookups succeed before it, id is left at
    // R.id.etUserName, and the exception message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
