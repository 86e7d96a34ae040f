/*
 * Binds the earth-map fragment layout to typed fields. inflate builds the tree with no parent, and
 * bind looks up twenty-five child views by id in a fixed order, throwing at the first missing one.
 * Sixteen of them go to the constructor together with the FrameLayout root. The guideline, the two
 * info rows, panel2 and the tab bar with its four tabs are only required to exist. The constructor
 * also fetches two panorama state views itself, and bind never checks those.
 */
package com.velmevio.mapvrui2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevio.tysdgqdt.R;

public final class FragmentEarthBinding implements ViewBinding {
  /**
   * Unlike the other fields, these two are not filled from bind's lookups; the constructor fetches
   * them from the root by id, so they hold whatever findViewById returns there.
   */
  @NonNull
  public final View panoramaOffView;

  @NonNull
  public final View panoramaOnView;

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView btn3D;

  @NonNull
  public final ImageView btnLocation;

  @NonNull
  public final CardView btnPanorama;

  @NonNull
  public final ImageView btnZoomIn;

  @NonNull
  public final ImageView btnZoomOut;

  @NonNull
  public final ImageView centerPositionIcon;

  @NonNull
  public final ImageView ivLookPanorama;

  @NonNull
  public final AppCompatImageView ivPanorama;

  @NonNull
  public final ImageView scaleIcon;

  @NonNull
  public final TextView latitudeText;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final TextView longitudeText;

  @NonNull
  public final TextView tvMapGaodeNo;

  @NonNull
  public final TextView tvPanorama;

  @NonNull
  public final TextView scaleText;

  @NonNull
  public final FrameLayout webviewContainer;

  /**
   * Several parameter names differ from their fields (button3D sets btn3D, gaodeMapText sets
   * tvMapGaodeNo, lookPanoramaIcon sets ivLookPanorama), and arguments are matched strictly by
   * position.
   */
  public FragmentEarthBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView button3D, @NonNull ImageView locationButton,
      @NonNull CardView panoramaButton, @NonNull ImageView zoomInButton,
      @NonNull ImageView zoomOutButton, @NonNull ImageView centerPositionIcon,
      @NonNull ImageView lookPanoramaIcon, @NonNull AppCompatImageView panoramaIcon,
      @NonNull ImageView scaleIcon, @NonNull TextView latitudeText, @NonNull TextView levelText,
      @NonNull TextView longitudeText, @NonNull TextView gaodeMapText,
      @NonNull TextView panoramaText, @NonNull TextView scaleText,
      @NonNull FrameLayout webviewContainer) {
    this.rootView = rootView;
    this.btn3D = button3D;
    this.btnLocation = locationButton;
    this.btnPanorama = panoramaButton;
    this.btnZoomIn = zoomInButton;
    this.btnZoomOut = zoomOutButton;
    this.centerPositionIcon = centerPositionIcon;
    this.ivLookPanorama = lookPanoramaIcon;
    this.ivPanorama = panoramaIcon;
    this.scaleIcon = scaleIcon;
    this.latitudeText = latitudeText;
    this.levelText = levelText;
    this.longitudeText = longitudeText;
    this.tvMapGaodeNo = gaodeMapText;
    this.tvPanorama = panoramaText;
    this.scaleText = scaleText;
    this.webviewContainer = webviewContainer;
    // These run after the other assignments and use only rootView, so they happen whether the
    // constructor is reached from bind or called directly, and bind's missing-view check never
    // covers them.
    this.panoramaOffView = rootView.findViewById(R.id.panoramaOffView);
    this.panoramaOnView = rootView.findViewById(R.id.panoramaOnView);
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEarthBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into layout params until
    // the caller adds the view to a container.
    return bind(inflater.inflate(R.layout.fragment_earth, null, false));
  }

  @NonNull
  public static FragmentEarthBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each step sets id before its lookup, so at any break id names the view that was not found;
    // if btnZoomIn is absent, for example, the checks stop there after btnPanorama succeeded, and
    // the message names btnZoomIn, never a later view.
    missingId: {
      id = R.id.btn3D;
      AppCompatImageView button3D = ViewBindings.findChildViewById(rootView, id);
      if (button3D == null) {
        break missingId;
      }

      id = R.id.btnLocation;
      ImageView locationButton = ViewBindings.findChildViewById(rootView, id);
      if (locationButton == null) {
        break missingId;
      }

      id = R.id.btnPanorama;
      CardView panoramaButton = ViewBindings.findChildViewById(rootView, id);
      if (panoramaButton == null) {
        break missingId;
      }

      id = R.id.btnZoomIn;
      ImageView zoomInButton = ViewBindings.findChildViewById(rootView, id);
      if (zoomInButton == null) {
        break missingId;
      }

      id = R.id.btnZoomOut;
      ImageView zoomOutButton = ViewBindings.findChildViewById(rootView, id);
      if (zoomOutButton == null) {
        break missingId;
      }

      // The guideline is fetched only to require that it exists; the local is dropped and no field
      // keeps it.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivCenterPosition;
      ImageView centerPositionIcon = ViewBindings.findChildViewById(rootView, id);
      if (centerPositionIcon == null) {
        break missingId;
      }

      id = R.id.ivLookPanorama;
      ImageView lookPanoramaIcon = ViewBindings.findChildViewById(rootView, id);
      if (lookPanoramaIcon == null) {
        break missingId;
      }

      id = R.id.ivPanorama;
      AppCompatImageView panoramaIcon = ViewBindings.findChildViewById(rootView, id);
      if (panoramaIcon == null) {
        break missingId;
      }

      id = R.id.ivScale;
      ImageView scaleIcon = ViewBindings.findChildViewById(rootView, id);
      if (scaleIcon == null) {
        break missingId;
      }

      // From llLatlongitude through tabbar, eight container views are likewise required but
      // discarded, so removing any of them from the layout makes bind throw even though no field
      // refers to it.
      id = R.id.llLatlongitude;
      LinearLayout llLatlongitude = ViewBindings.findChildViewById(rootView, id);
      if (llLatlongitude == null) {
        break missingId;
      }

      id = R.id.llScale;
      LinearLayout llScale = ViewBindings.findChildViewById(rootView, id);
      if (llScale == null) {
        break missingId;
      }

      id = R.id.panel2;
      CardView panel2 = ViewBindings.findChildViewById(rootView, id);
      if (panel2 == null) {
        break missingId;
      }

      id = R.id.tab3dJiejing;
      LinearLayout tab3dJiejing = ViewBindings.findChildViewById(rootView, id);
      if (tab3dJiejing == null) {
        break missingId;
      }

      id = R.id.tabJiaxiang;
      LinearLayout tabJiaxiang = ViewBindings.findChildViewById(rootView, id);
      if (tabJiaxiang == null) {
        break missingId;
      }

      id = R.id.tabVr;
      LinearLayout tabVr = ViewBindings.findChildViewById(rootView, id);
      if (tabVr == null) {
        break missingId;
      }

      id = R.id.tabWorld;
      LinearLayout tabWorld = ViewBindings.findChildViewById(rootView, id);
      if (tabWorld == null) {
        break missingId;
      }

      id = R.id.tabbar;
      LinearLayout tabbar = ViewBindings.findChildViewById(rootView, id);
      if (tabbar == null) {
        break missingId;
      }

      id = R.id.tvLatitude;
      TextView latitudeText = ViewBindings.findChildViewById(rootView, id);
      if (latitudeText == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      TextView levelText = ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      id = R.id.tvLongitude;
      TextView longitudeText = ViewBindings.findChildViewById(rootView, id);
      if (longitudeText == null) {
        break missingId;
      }

      id = R.id.tvMapGaodeNo;
      TextView gaodeMapText = ViewBindings.findChildViewById(rootView, id);
      if (gaodeMapText == null) {
        break missingId;
      }

      id = R.id.tvPanorama;
      TextView panoramaText = ViewBindings.findChildViewById(rootView, id);
      if (panoramaText == null) {
        break missingId;
      }

      id = R.id.tvScale;
      TextView scaleText = ViewBindings.findChildViewById(rootView, id);
      if (scaleText == null) {
        break missingId;
      }

      // The container is looked up under the id webviewLayout but stored in the field
      // webviewContainer.
      id = R.id.webviewLayout;
      FrameLayout webviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webviewContainer == null) {
        break missingId;
      }

      // The sixteen views must follow the constructor's parameter order; many share a type, with
      // six TextViews in a row, so swapping two would still compile but bind the wrong view.
      return new FragmentEarthBinding((FrameLayout) rootView, button3D, locationButton,
          panoramaButton, zoomInButton, zoomOutButton, centerPositionIcon, lookPanoramaIcon,
          panoramaIcon, scaleIcon, latitudeText, levelText, longitudeText, gaodeMapText,
          panoramaText, scaleText, webviewContainer);
    }
    // Reached only via break; getResourceName formats the failed id as package:id/name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
