/*
 * Holds typed references to the message text and the disagree and agree buttons of
 * xbq_dlg_privacy_agreement, under a LinearLayout root. bind looks them up in that order below the
 * root and throws a NullPointerException naming the first missing one. inflate creates the layout
 * without a parent, so the caller places getRoot() itself.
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
import com.solneto.xbqsdk.R;

public final class XbqDlgPrivacyAgreementBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final Button disagree;

  @NonNull
  public final Button agree;

  public XbqDlgPrivacyAgreementBinding(@NonNull LinearLayout rootView, @NonNull TextView message, @NonNull Button disagree, @NonNull Button agree) {
    this.rootView = rootView;
    this.message = message;
    this.disagree = disagree;
    this.agree = agree;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static XbqDlgPrivacyAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // Because the parent is null, the root's XML layout attributes are not applied until the root
    // is added to a parent.
    return bind(inflater.inflate(R.layout.xbq_dlg_privacy_agreement, null, false));
  }

  @NonNull
  public static XbqDlgPrivacyAgreementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.disagree;
      Button disagree = ViewBindings.findChildViewById(rootView, id);
      if (disagree == null) {
        break missingId;
      }

      id = R.id.agree;
      Button agree = ViewBindings.findChildViewById(rootView, id);
      if (agree == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new XbqDlgPrivacyAgreementBinding((LinearLayout) rootView, message, disagree, agree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
