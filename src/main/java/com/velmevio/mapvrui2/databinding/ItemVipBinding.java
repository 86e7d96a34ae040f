/*
 * Gives typed access to the views of the item_vip layout: a LinearLayout card and three text views
 * under a FrameLayout root. bind finds the four children in order and throws naming the first one
 * absent.
 */
package com.velmevio.mapvrui2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velmevio.tysdgqdt.R;

public final class ItemVipBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * cardView is bound as a LinearLayout, so the layout element at that id must be one.
   */
  @NonNull
  public final LinearLayout cardView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvAdd;

  public ItemVipBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout cardView, @NonNull TextView tvName, @NonNull TextView tvPrice, @NonNull TextView tvAdd) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvAdd = tvAdd;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Only a parentless inflate is offered, so the item root comes back detached and without
    // parent layout params; callers that need them must inflate the layout themselves and call
    // bind.
    return bind(inflater.inflate(R.layout.item_vip, null, false));
  }

  @NonNull
  public static ItemVipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cardView;
      LinearLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvAdd;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      // The cast requires the item's root to be a FrameLayout.
      return new ItemVipBinding((FrameLayout) rootView, cardView, tvName, tvPrice, tvAdd);
    }
    // id holds the first missing view's id here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
