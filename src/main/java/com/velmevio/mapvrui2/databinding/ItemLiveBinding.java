/*
 * Binds one card of the live list: a CardView root holding a thumbnail, a title and a vip logo
 * image. inflate builds the card without a parent, and bind looks up the three children, returning
 * a binding only when all are present.
 */
package com.velmevio.mapvrui2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeImageView;
import com.velmevio.tysdgqdt.R;

public final class ItemLiveBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ShapeImageView vipLogoImage;

  public ItemLiveBinding(@NonNull CardView rootView, @NonNull ImageView thumbImage,
      @NonNull TextView titleText, @NonNull ShapeImageView vipLogoImage) {
    this.rootView = rootView;
    this.thumbImage = thumbImage;
    this.titleText = titleText;
    this.vipLogoImage = vipLogoImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the card's root layout_ attributes are not turned into layout params, so
    // its size depends on the container that later adds it.
    return bind(inflater.inflate(R.layout.item_live, null, false));
  }

  @NonNull
  public static ItemLiveBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The order is video_thumb, video_title, vipLogo; a layout with a thumbnail but no title, for
    // example, breaks out at video_title, and the exception names that id.
    missingId: {
      id = R.id.video_thumb;
      ImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      id = R.id.video_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.vipLogo;
      ShapeImageView vipLogoImage = ViewBindings.findChildViewById(rootView, id);
      if (vipLogoImage == null) {
        break missingId;
      }

      return new ItemLiveBinding((CardView) rootView, thumbImage, titleText, vipLogoImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
