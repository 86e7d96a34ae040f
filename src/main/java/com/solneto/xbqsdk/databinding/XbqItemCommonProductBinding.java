/*
 * Holds typed references to one product row of xbq_item_common_product: a check box and the name,
 * description, features, price and old price texts. bind finds these six below the row root, in
 * that order, and throws a NullPointerException naming the first missing one. container is not
 * looked up. It is the root itself, so selecting container selects the whole row.
 */
package com.solneto.xbqsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solneto.xbqsdk.R;

public final class XbqItemCommonProductBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This is the same object as rootView. The constructor has no container parameter, so a caller
   * cannot pass a different view.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView features;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView oldPrice;

  public XbqItemCommonProductBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox, @NonNull TextView name, @NonNull TextView description, @NonNull TextView features, @NonNull TextView price, @NonNull TextView oldPrice) {
    this.rootView = rootView;
    // Because container aliases the root, container.isSelected and rootView.isSelected are one
    // state.
    this.container = rootView;
    this.checkBox = checkBox;
    this.name = name;
    this.description = description;
    this.features = features;
    this.price = price;
    this.oldPrice = oldPrice;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static XbqItemCommonProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds an unattached row. XbqVipAdapter does not use this; it passes each holder's existing
    // view to bind.
    return bind(inflater.inflate(R.layout.xbq_item_common_product, null, false));
  }

  @NonNull
  public static XbqItemCommonProductBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.features;
      TextView features = ViewBindings.findChildViewById(rootView, id);
      if (features == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.oldPrice;
      TextView oldPrice = ViewBindings.findChildViewById(rootView, id);
      if (oldPrice == null) {
        break missingId;
      }

      // The root is cast, so a row layout whose root is not a LinearLayout throws
      // ClassCastException.
      return new XbqItemCommonProductBinding((LinearLayout) rootView, checkBox, name, description, features, price, oldPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
