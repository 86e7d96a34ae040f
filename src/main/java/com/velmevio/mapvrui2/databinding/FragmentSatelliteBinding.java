/*
 * Gives typed access to the ten required views of the fragment_satellite layout: the radar view, a
 * scroll panel, a row container, three legend markers, three count labels and a retry control.
 * bind finds them in a fixed order inside the given root and throws for the first missing one.
 * Otherwise the constructor stores them along with the LinearLayout root.
 */
package com.velmevio.mapvrui2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velmevio.mapvrui2.satellite.SatelliteRadarView;
import com.velmevio.tysdgqdt.R;

/**
 * Binding for fragment_satellite. Its fields are named after the layout ids; rootView is the root.
 */
public final class FragmentSatelliteBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ScrollView listPanel;

  /**
   * The three legend fields are typed as plain View, so any widget class in the layout binds
   * without a cast failure.
   */
  @NonNull
  public final View legendNotVisible;

  @NonNull
  public final View legendUsed;

  @NonNull
  public final LinearLayout satelliteRows;

  /**
   * The generic lookup casts to the app's SatelliteRadarView, so a different class at that id
   * fails with ClassCastException.
   */
  @NonNull
  public final SatelliteRadarView radarView;

  /**
   * btnRetry is bound as a TextView, and the binding adds no click handling of its own.
   */
  @NonNull
  public final TextView btnRetry;

  @NonNull
  public final TextView tvNotUsed;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvInUse;

  @NonNull
  public final View legendVisible;

  public FragmentSatelliteBinding(@NonNull LinearLayout rootView, @NonNull ScrollView listPanel, @NonNull View legendNotVisible, @NonNull View legendUsed, @NonNull LinearLayout satelliteRows, @NonNull SatelliteRadarView radarView, @NonNull TextView btnRetry, @NonNull TextView tvNotUsed, @NonNull TextView tvTotal, @NonNull TextView tvInUse, @NonNull View legendVisible) {
    this.rootView = rootView;
    this.listPanel = listPanel;
    this.legendNotVisible = legendNotVisible;
    this.legendUsed = legendUsed;
    this.satelliteRows = satelliteRows;
    this.radarView = radarView;
    this.btnRetry = btnRetry;
    this.tvNotUsed = tvNotUsed;
    this.tvTotal = tvTotal;
    this.tvInUse = tvInUse;
    this.legendVisible = legendVisible;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSatelliteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent returns a detached tree for the caller to attach.
    return bind(inflater.inflate(R.layout.fragment_satellite, null, false));
  }

  @NonNull
  public static FragmentSatelliteBinding bind(@NonNull View rootView) {
    int id;
    // A missing view exits this labeled block with id still holding its id; legendVisible is
    // checked last, so it is reported only when all the others exist.
    missingId: {
      id = R.id.listPanel;
      ScrollView listPanel = ViewBindings.findChildViewById(rootView, id);
      if (listPanel == null) {
        break missingId;
      }

      id = R.id.legendNotVisible;
      View legendNotVisible = ViewBindings.findChildViewById(rootView, id);
      if (legendNotVisible == null) {
        break missingId;
      }

      id = R.id.legendUsed;
      View legendUsed = ViewBindings.findChildViewById(rootView, id);
      if (legendUsed == null) {
        break missingId;
      }

      id = R.id.satelliteRows;
      LinearLayout satelliteRows = ViewBindings.findChildViewById(rootView, id);
      if (satelliteRows == null) {
        break missingId;
      }

      id = R.id.radarView;
      SatelliteRadarView radarView = ViewBindings.findChildViewById(rootView, id);
      if (radarView == null) {
        break missingId;
      }

      id = R.id.btnRetry;
      TextView btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.tvNotUsed;
      TextView tvNotUsed = ViewBindings.findChildViewById(rootView, id);
      if (tvNotUsed == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvInUse;
      TextView tvInUse = ViewBindings.findChildViewById(rootView, id);
      if (tvInUse == null) {
        break missingId;
      }

      id = R.id.legendVisible;
      View legendVisible = ViewBindings.findChildViewById(rootView, id);
      if (legendVisible == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned a view; the cast needs a LinearLayout root.
      return new FragmentSatelliteBinding((LinearLayout) rootView, listPanel, legendNotVisible, legendUsed, satelliteRows, radarView, btnRetry, tvNotUsed, tvTotal, tvInUse, legendVisible);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
