/*
 * Holds typed references to the views of the xbq_fragment_register layout. inflate builds the
 * layout without a parent and passes it to bind. bind finds six required children by ID in a fixed
 * order, then returns a binding or throws naming the first one not found. getRoot returns the
 * ScrollView root.
 */
package com.solneto.xbqsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.solneto.xbqsdk.R;

/**
 * A view binding class for the layout file {@code xbq_fragment_register}.
 */
public final class XbqFragmentRegisterBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final TextView goLoginButton;

  @NonNull
  public final MaterialButton btnRegister;

  @NonNull
  public final CheckBox ckbReadPrivacyAlready;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final TextInputEditText etPasswordConfirm;

  @NonNull
  public final TextInputEditText etUserName;

  /**
   * Parameters follow lookup order and land in fields with different names: registerButton goes to
   * btnRegister, privacyCheckBox to ckbReadPrivacyAlready, and the three inputs to the et fields.
   */
  public XbqFragmentRegisterBinding(@NonNull ScrollView rootView,
      @NonNull TextView goLoginButton, @NonNull MaterialButton registerButton,
      @NonNull CheckBox privacyCheckBox, @NonNull TextInputEditText passwordInput,
      @NonNull TextInputEditText passwordConfirmInput, @NonNull TextInputEditText userNameInput) {
    this.rootView = rootView;
    this.goLoginButton = goLoginButton;
    this.btnRegister = registerButton;
    this.ckbReadPrivacyAlready = privacyCheckBox;
    this.etPassword = passwordInput;
    this.etPasswordConfirm = passwordConfirmInput;
    this.etUserName = userNameInput;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static XbqFragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the root detached for the caller to place.
    return bind(inflater.inflate(R.layout.xbq_fragment_register, null, false));
  }

  @NonNull
  public static XbqFragmentRegisterBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block on any null lookup skips the return, and the id left behind names
    // the missing view.
    missingId: {
      id = R.id.btnGoLogin;
      TextView goLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (goLoginButton == null) {
        break missingId;
      }

      id = R.id.btnRegister;
      MaterialButton registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.ckbReadPrivacyAlready;
      CheckBox privacyCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (privacyCheckBox == null) {
        break missingId;
      }

      id = R.id.etPassword;
      TextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      // Both password fields are required; a layout with only etPassword still makes bind throw at
      // this step.
      id = R.id.etPasswordConfirm;
      TextInputEditText passwordConfirmInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordConfirmInput == null) {
        break missingId;
      }

      id = R.id.etUserName;
      TextInputEditText userNameInput = ViewBindings.findChildViewById(rootView, id);
      if (userNameInput == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a ScrollView.
      return new XbqFragmentRegisterBinding((ScrollView) rootView, goLoginButton, registerButton,
          privacyCheckBox, passwordInput, passwordConfirmInput, userNameInput);
    }
    // Example: if btnRegister is missing, only btnGoLogin was found, id stays R.id.btnRegister,
    // and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
