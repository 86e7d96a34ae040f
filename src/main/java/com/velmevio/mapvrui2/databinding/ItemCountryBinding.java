/*
 * Binds a country list item whose LinearLayout root holds a single ShapeTextView for the name.
 * Because bind needs only that view, it checks it directly instead of using the labeled-block
 * pattern of the larger bindings.
 */
package com.velmevio.mapvrui2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.velmevio.tysdgqdt.R;

public final class ItemCountryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeTextView countryNameText;

  public ItemCountryBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView countryNameText) {
    this.rootView = rootView;
    this.countryNameText = countryNameText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_country, null, false));
  }

  @NonNull
  public static ItemCountryBinding bind(@NonNull View rootView) {
    // With one lookup there is only one id that can be missing, so the error path names
    // R.id.tv_country_name directly; the more-country recyclerview item binding looks up the same
    // id.
    ShapeTextView countryNameText = ViewBindings.findChildViewById(rootView, R.id.tv_country_name);
    if (countryNameText == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_country_name);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemCountryBinding((LinearLayout) rootView, countryNameText);
  }
}
