/*
 * Gives typed access to the thirteen required views of the fragment_me layout: a toolbar, user
 * name and membership text, login and purchase buttons, a purchase panel and a column of text rows
 * whose ids start with btn. inflate creates the tree without a parent and bind fills the fields
 * one lookup at a time, throwing for the first absent id. The constructor only stores what bind
 * found, and getRoot returns the LinearLayout root.
 */
package com.velmevio.mapvrui2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.velmevio.tysdgqdt.R;

/**
 * Instances cannot change after construction: every view field is final and set once by the
 * constructor.
 */
public final class FragmentMeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar titlebar;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVipDesc;

  /**
   * btnLogin and btnBuyVip are MaterialButtons while the other btn fields are plain TextViews; the
   * lookup casts to each declared type, so swapping the widget class in the layout breaks bind
   * with ClassCastException.
   */
  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final LinearLayout buyVipPanel;

  @NonNull
  public final MaterialButton btnBuyVip;

  @NonNull
  public final TextView btnFeedback;

  @NonNull
  public final TextView btnPrivacy;

  @NonNull
  public final TextView btnUserAgreement;

  @NonNull
  public final TextView btnShareApp;

  @NonNull
  public final TextView btnAboutus;

  @NonNull
  public final TextView btnDeleteUser;

  @NonNull
  public final TextView btnExitLogin;

  public FragmentMeBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar titlebar, @NonNull TextView tvUserName, @NonNull TextView tvVipDesc, @NonNull MaterialButton btnLogin, @NonNull LinearLayout buyVipPanel, @NonNull MaterialButton btnBuyVip, @NonNull TextView btnFeedback, @NonNull TextView btnPrivacy, @NonNull TextView btnUserAgreement, @NonNull TextView btnShareApp, @NonNull TextView btnAboutus, @NonNull TextView btnDeleteUser, @NonNull TextView btnExitLogin) {
    this.rootView = rootView;
    this.titlebar = titlebar;
    this.tvUserName = tvUserName;
    this.tvVipDesc = tvVipDesc;
    this.btnLogin = btnLogin;
    this.buyVipPanel = buyVipPanel;
    this.btnBuyVip = btnBuyVip;
    this.btnFeedback = btnFeedback;
    this.btnPrivacy = btnPrivacy;
    this.btnUserAgreement = btnUserAgreement;
    this.btnShareApp = btnShareApp;
    this.btnAboutus = btnAboutus;
    this.btnDeleteUser = btnDeleteUser;
    this.btnExitLogin = btnExitLogin;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach leave the returned root detached; the caller adds it to its
    // container.
    return bind(inflater.inflate(R.layout.fragment_me, null, false));
  }

  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the same order as the fields; if several views are missing, the error
    // names only the first in this order, for example titlebar before btnExitLogin.
    missingId: {
      id = R.id.titlebar;
      MaterialToolbar titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvVipDesc;
      TextView tvVipDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVipDesc == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      MaterialButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.buyVipPanel;
      LinearLayout buyVipPanel = ViewBindings.findChildViewById(rootView, id);
      if (buyVipPanel == null) {
        break missingId;
      }

      id = R.id.btnBuyVip;
      MaterialButton btnBuyVip = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyVip == null) {
        break missingId;
      }

      id = R.id.btnFeedback;
      TextView btnFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedback == null) {
        break missingId;
      }

      id = R.id.btnPrivacy;
      TextView btnPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacy == null) {
        break missingId;
      }

      id = R.id.btnUserAgreement;
      TextView btnUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (btnUserAgreement == null) {
        break missingId;
      }

      id = R.id.btnShareApp;
      TextView btnShareApp = ViewBindings.findChildViewById(rootView, id);
      if (btnShareApp == null) {
        break missingId;
      }

      id = R.id.btnAboutus;
      TextView btnAboutus = ViewBindings.findChildViewById(rootView, id);
      if (btnAboutus == null) {
        break missingId;
      }

      id = R.id.btnDeleteUser;
      TextView btnDeleteUser = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteUser == null) {
        break missingId;
      }

      id = R.id.btnExitLogin;
      TextView btnExitLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnExitLogin == null) {
        break missingId;
      }

      // Every local here is non-null because each null check above breaks out first; the root must
      // be a LinearLayout for the cast to pass.
      return new FragmentMeBinding((LinearLayout) rootView, titlebar, tvUserName, tvVipDesc, btnLogin, buyVipPanel, btnBuyVip, btnFeedback, btnPrivacy, btnUserAgreement, btnShareApp, btnAboutus, btnDeleteUser, btnExitLogin);
    }
    // Only reached by a break, so id holds the failing view's id; getResourceName turns it into a
    // readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
