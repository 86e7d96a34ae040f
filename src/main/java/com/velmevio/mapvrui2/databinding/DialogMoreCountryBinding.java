/*
 * Binds the more-country dialog layout. inflate parses it with no parent and passes the root to
 * bind, which looks up the close image and then the country RecyclerView by id. It stores them,
 * with the LinearLayout root, in final fields, and throws rather than return a partial binding
 * when either view is missing.
 */
package com.velmevio.mapvrui2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevio.tysdgqdt.R;

public final class DialogMoreCountryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final RecyclerView countryList;

  public DialogMoreCountryBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView closeImage, @NonNull RecyclerView countryList) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.countryList = countryList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMoreCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the returned view is the layout's own root, not
    // attached to anything, so the caller must add it to a container.
    return bind(inflater.inflate(R.layout.dialog_more_country, null, false));
  }

  @NonNull
  public static DialogMoreCountryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.img_close;
      AppCompatImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.intr_country;
      RecyclerView countryList = ViewBindings.findChildViewById(rootView, id);
      if (countryList == null) {
        break missingId;
      }

      return new DialogMoreCountryBinding((LinearLayout) rootView, closeImage, countryList);
    }
    // Reached only through a break; a missing intr_country, for example, leaves id at
    // R.id.intr_country, so the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
