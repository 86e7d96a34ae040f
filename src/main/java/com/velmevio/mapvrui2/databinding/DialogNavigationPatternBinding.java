/*
 * Binds the navigation-choice dialog layout: a LinearLayout root holding a close image and three
 * text views. inflate builds the tree without a parent, and bind resolves each child by id in the
 * order close, baidu, gaode, tengxun. It returns a binding only when all four exist.
 */
package com.velmevio.mapvrui2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevio.tysdgqdt.R;

public final class DialogNavigationPatternBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final TextView baiduText;

  @NonNull
  public final TextView gaodeText;

  @NonNull
  public final TextView tengxunText;

  public DialogNavigationPatternBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView closeImage, @NonNull TextView baiduText,
      @NonNull TextView gaodeText, @NonNull TextView tengxunText) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.baiduText = baiduText;
    this.gaodeText = gaodeText;
    this.tengxunText = tengxunText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNavigationPatternBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.dialog_navigation_pattern, null, false));
  }

  @NonNull
  public static DialogNavigationPatternBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups stop at the first null, so only the earliest missing view is reported; with tv_baidu
    // and tv_tengxun both absent, for example, the message names tv_baidu.
    missingId: {
      id = R.id.img_close;
      AppCompatImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.tv_baidu;
      TextView baiduText = ViewBindings.findChildViewById(rootView, id);
      if (baiduText == null) {
        break missingId;
      }

      id = R.id.tv_gaode;
      TextView gaodeText = ViewBindings.findChildViewById(rootView, id);
      if (gaodeText == null) {
        break missingId;
      }

      id = R.id.tv_tengxun;
      TextView tengxunText = ViewBindings.findChildViewById(rootView, id);
      if (tengxunText == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a LinearLayout makes this
      // throw ClassCastException.
      return new DialogNavigationPatternBinding((LinearLayout) rootView, closeImage, baiduText,
          gaodeText, tengxunText);
    }
    // getResourceName turns the numeric id into a readable package:id/name string for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
