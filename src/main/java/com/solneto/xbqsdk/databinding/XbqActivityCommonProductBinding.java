/*
 * Holds typed references to the views of xbq_activity_common_product under a LinearLayout root.
 * inflate builds the layout without a parent and hands it to bind. bind looks up the toolbar, buy
 * text, product list, contact phone field and pay button among the root's descendants, in that
 * order. The first id it cannot find stops the lookup and goes into a NullPointerException, so a
 * binding never holds a null field.
 */
package com.solneto.xbqsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.solneto.xbqsdk.R;

public final class XbqActivityCommonProductBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvBuyDesc;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText etContactPhone;

  @NonNull
  public final Button btnPay;

  public XbqActivityCommonProductBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull TextView tvBuyDesc, @NonNull RecyclerView recyclerView, @NonNull EditText etContactPhone, @NonNull Button btnPay) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvBuyDesc = tvBuyDesc;
    this.recyclerView = recyclerView;
    this.etContactPhone = etContactPhone;
    this.btnPay = btnPay;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static XbqActivityCommonProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root stays unattached and its XML layout
    // attributes are not turned into layout params here.
    return bind(inflater.inflate(R.layout.xbq_activity_common_product, null, false));
  }

  @NonNull
  public static XbqActivityCommonProductBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvBuyDesc;
      TextView tvBuyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyDesc == null) {
        break missingId;
      }

      // The layout id is recyclerview in lower case while the field is recyclerView. Renaming the
      // id in the layout changes this R.id reference.
      id = R.id.recyclerview;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.etContactPhone;
      EditText etContactPhone = ViewBindings.findChildViewById(rootView, id);
      if (etContactPhone == null) {
        break missingId;
      }

      id = R.id.btnPay;
      Button btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a root that is not a LinearLayout throws
      // ClassCastException.
      return new XbqActivityCommonProductBinding((LinearLayout) rootView, toolbar, tvBuyDesc, recyclerView, etContactPhone, btnPay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
