/*
 * Binds one entry of the more-country list: a CardView root with a country image and a
 * ShapeTextView name. inflate passes the parentless tree to bind, which resolves img_country and
 * then tv_country_name, and throws naming the first one that is absent.
 */
package com.velmevio.mapvrui2.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.velmevio.tysdgqdt.R;

public final class ItemMoreCountryRecyclerviewBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final AppCompatImageView countryImage;

  @NonNull
  public final ShapeTextView countryNameText;

  public ItemMoreCountryRecyclerviewBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView countryImage, @NonNull ShapeTextView countryNameText) {
    this.rootView = rootView;
    this.countryImage = countryImage;
    this.countryNameText = countryNameText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoreCountryRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_more_country_recyclerview, null, false));
  }

  @NonNull
  public static ItemMoreCountryRecyclerviewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // id is set before each lookup so the code after the block can tell which view was missing; an
    // image present with no name, for example, leaves id at R.id.tv_country_name.
    missingId: {
      id = R.id.img_country;
      AppCompatImageView countryImage = ViewBindings.findChildViewById(rootView, id);
      if (countryImage == null) {
        break missingId;
      }

      id = R.id.tv_country_name;
      ShapeTextView countryNameText = ViewBindings.findChildViewById(rootView, id);
      if (countryNameText == null) {
        break missingId;
      }

      // The root is cast to CardView, so this binding works only with a layout whose top element
      // is a CardView.
      return new ItemMoreCountryRecyclerviewBinding((CardView) rootView, countryImage,
          countryNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
