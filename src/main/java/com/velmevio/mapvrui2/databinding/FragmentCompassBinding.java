/*
 * Gives typed access to the compass view and the six text views of the fragment_compass layout.
 * bind looks up the seven children in order and throws for the first one missing. On success it
 * builds the binding from the LinearLayout root, which also serves as layoutRoot.
 */
package com.velmevio.mapvrui2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velmevio.mapvrui2.view.CompassView;
import com.velmevio.tysdgqdt.R;

public final class FragmentCompassBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * layoutRoot is never looked up by id: the constructor assigns the root itself, so layoutRoot
   * and rootView are always the same object.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final CompassView compassView;

  @NonNull
  public final TextView tvDirection;

  @NonNull
  public final TextView tvPressure;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvLatitude;

  @NonNull
  public final TextView tvLongitude;

  @NonNull
  public final TextView tvAltitude;

  /**
   * There is no layoutRoot parameter; the root passed here fills both root fields.
   */
  public FragmentCompassBinding(@NonNull LinearLayout rootView, @NonNull CompassView compassView, @NonNull TextView tvDirection, @NonNull TextView tvPressure, @NonNull TextView tvAddress, @NonNull TextView tvLatitude, @NonNull TextView tvLongitude, @NonNull TextView tvAltitude) {
    this.rootView = rootView;
    this.layoutRoot = rootView;
    this.compassView = compassView;
    this.tvDirection = tvDirection;
    this.tvPressure = tvPressure;
    this.tvAddress = tvAddress;
    this.tvLatitude = tvLatitude;
    this.tvLongitude = tvLongitude;
    this.tvAltitude = tvAltitude;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompassBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent returns a detached tree that the caller must attach.
    return bind(inflater.inflate(R.layout.fragment_compass, null, false));
  }

  @NonNull
  public static FragmentCompassBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.compassView;
      // The generic lookup casts to the app's CompassView, so a layout element of a different
      // class at this id fails with ClassCastException rather than the missing-view error.
      CompassView compassView = ViewBindings.findChildViewById(rootView, id);
      if (compassView == null) {
        break missingId;
      }

      id = R.id.tvDirection;
      TextView tvDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvDirection == null) {
        break missingId;
      }

      id = R.id.tvPressure;
      TextView tvPressure = ViewBindings.findChildViewById(rootView, id);
      if (tvPressure == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvLatitude;
      TextView tvLatitude = ViewBindings.findChildViewById(rootView, id);
      if (tvLatitude == null) {
        break missingId;
      }

      id = R.id.tvLongitude;
      TextView tvLongitude = ViewBindings.findChildViewById(rootView, id);
      if (tvLongitude == null) {
        break missingId;
      }

      id = R.id.tvAltitude;
      TextView tvAltitude = ViewBindings.findChildViewById(rootView, id);
      if (tvAltitude == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast requires a LinearLayout root.
      return new FragmentCompassBinding((LinearLayout) rootView, compassView, tvDirection, tvPressure, tvAddress, tvLatitude, tvLongitude, tvAltitude);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
