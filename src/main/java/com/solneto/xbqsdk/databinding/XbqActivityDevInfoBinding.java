/*
 * Holds typed references to the views of xbq_activity_dev_info under a LinearLayout root: a
 * toolbar, two SwitchCompat toggles, a button and an info text. inflate creates the layout with no
 * parent and passes it to bind, which must succeed for a binding to exist.
 */
package com.solneto.xbqsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.solneto.xbqsdk.R;

public final class XbqActivityDevInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final SwitchCompat switchLog;

  @NonNull
  public final SwitchCompat switchDebug;

  @NonNull
  public final Button btnViewLog;

  @NonNull
  public final TextView tvInfo;

  public XbqActivityDevInfoBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull SwitchCompat switchLog, @NonNull SwitchCompat switchDebug, @NonNull Button btnViewLog, @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.switchLog = switchLog;
    this.switchDebug = switchDebug;
    this.btnViewLog = btnViewLog;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static XbqActivityDevInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.xbq_activity_dev_info, null, false));
  }

  @NonNull
  public static XbqActivityDevInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before searching, so after a break id names the first
    // missing view. Later views are not checked. For example, a layout lacking both switchDebug
    // and tvInfo reports only switchDebug.
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.switchLog;
      SwitchCompat switchLog = ViewBindings.findChildViewById(rootView, id);
      if (switchLog == null) {
        break missingId;
      }

      id = R.id.switchDebug;
      SwitchCompat switchDebug = ViewBindings.findChildViewById(rootView, id);
      if (switchDebug == null) {
        break missingId;
      }

      id = R.id.btnViewLog;
      Button btnViewLog = ViewBindings.findChildViewById(rootView, id);
      if (btnViewLog == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root itself is cast. A root that is
      // not a LinearLayout throws ClassCastException.
      return new XbqActivityDevInfoBinding((LinearLayout) rootView, toolbar, switchLog, switchDebug, btnViewLog, tvInfo);
    }
    // getResourceName gives the full package:type/entry name, so the message shows which id is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
