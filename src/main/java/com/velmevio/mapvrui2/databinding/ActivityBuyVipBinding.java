/*
 * Holds typed references to the views of activity_buy_vip under a LinearLayout root. These are a
 * back image, the vip list, an Alipay group and a WeChat group (each a panel, an option and a
 * check image), and the buy button. inflate creates the layout with no parent and passes it to
 * bind. bind looks up the nine views among the root's descendants in declaration order and stops
 * at the first it cannot find. It then throws a NullPointerException with that view's resource
 * name, so a binding never holds a null field.
 */
package com.velmevio.mapvrui2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.velmevio.tysdgqdt.R;

public final class ActivityBuyVipBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The layout's backButton must be an AppCompatImageView or a subclass. Otherwise the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final RecyclerView vipList;

  @NonNull
  public final LinearLayout alipayPanel;

  @NonNull
  public final LinearLayout alipayOption;

  @NonNull
  public final ImageView alipayCheck;

  @NonNull
  public final LinearLayout wxpayPanel;

  @NonNull
  public final LinearLayout wxOption;

  @NonNull
  public final ImageView wxCheck;

  @NonNull
  public final MaterialButton buyVip;

  public ActivityBuyVipBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView backButton, @NonNull RecyclerView vipList, @NonNull LinearLayout alipayPanel, @NonNull LinearLayout alipayOption, @NonNull ImageView alipayCheck, @NonNull LinearLayout wxpayPanel, @NonNull LinearLayout wxOption, @NonNull ImageView wxCheck, @NonNull MaterialButton buyVip) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.vipList = vipList;
    this.alipayPanel = alipayPanel;
    this.alipayOption = alipayOption;
    this.alipayCheck = alipayCheck;
    this.wxpayPanel = wxpayPanel;
    this.wxOption = wxOption;
    this.wxCheck = wxCheck;
    this.buyVip = buyVip;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuyVipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout attributes are not applied until the root is attached.
    return bind(inflater.inflate(R.layout.activity_buy_vip, null, false));
  }

  @NonNull
  public static ActivityBuyVipBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so after a break it names the missing view. For example, a
    // layout without wxOption fails naming wxOption even if wxCheck and buyVip are also absent.
    missingId: {
      id = R.id.backButton;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.vipList;
      RecyclerView vipList = ViewBindings.findChildViewById(rootView, id);
      if (vipList == null) {
        break missingId;
      }

      id = R.id.alipayPanel;
      LinearLayout alipayPanel = ViewBindings.findChildViewById(rootView, id);
      if (alipayPanel == null) {
        break missingId;
      }

      id = R.id.alipayOption;
      LinearLayout alipayOption = ViewBindings.findChildViewById(rootView, id);
      if (alipayOption == null) {
        break missingId;
      }

      id = R.id.alipayCheck;
      ImageView alipayCheck = ViewBindings.findChildViewById(rootView, id);
      if (alipayCheck == null) {
        break missingId;
      }

      id = R.id.wxpayPanel;
      LinearLayout wxpayPanel = ViewBindings.findChildViewById(rootView, id);
      if (wxpayPanel == null) {
        break missingId;
      }

      id = R.id.wxOption;
      LinearLayout wxOption = ViewBindings.findChildViewById(rootView, id);
      if (wxOption == null) {
        break missingId;
      }

      id = R.id.wxCheck;
      ImageView wxCheck = ViewBindings.findChildViewById(rootView, id);
      if (wxCheck == null) {
        break missingId;
      }

      id = R.id.buyVip;
      MaterialButton buyVip = ViewBindings.findChildViewById(rootView, id);
      if (buyVip == null) {
        break missingId;
      }

      // The root is cast, not searched for, so a root of another type throws ClassCastException.
      return new ActivityBuyVipBinding((LinearLayout) rootView, backButton, vipList, alipayPanel, alipayOption, alipayCheck, wxpayPanel, wxOption, wxCheck, buyVip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
