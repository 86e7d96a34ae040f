/*
 * Binds the activity_search_result layout: a ConstraintLayout root with a map view, zoom,
 * location, layer and navigation image buttons, and several text fields. inflate builds the tree
 * without a parent and passes it to bind. bind requires nineteen children to be present but keeps
 * only thirteen of them, plus the root, as final fields. The first missing child stops the lookups
 * and is reported by its resource name in a NullPointerException. getRoot returns the root for the
 * caller to show.
 */
package com.velmevio.mapvrui2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.mapapi.map.MapView;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.velmevio.tysdgqdt.R;

public final class ActivitySearchResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgCurrentLocation;

  @NonNull
  public final AppCompatImageView imgEnlarge;

  @NonNull
  public final AppCompatImageView imgMapLayer;

  @NonNull
  public final AppCompatImageView imgNavigation;

  @NonNull
  public final AppCompatImageView imgShrink;

  @NonNull
  public final MapView mapview;

  @NonNull
  public final ShapeTextView tvCheckStreetScape;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvMapNo;

  @NonNull
  public final TextView tvScenicSpotTitle;

  @NonNull
  public final TextView tvScenicSpotTitleDes;

  @NonNull
  public final TextView tvTitle;

  public ActivitySearchResultBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatImageView imgBack, @NonNull AppCompatImageView imgCurrentLocation,
      @NonNull AppCompatImageView imgEnlarge, @NonNull AppCompatImageView imgMapLayer,
      @NonNull AppCompatImageView imgNavigation, @NonNull AppCompatImageView imgShrink,
      @NonNull MapView mapview, @NonNull ShapeTextView tvCheckStreetScape,
      @NonNull TextView tvDistance, @NonNull TextView tvMapNo, @NonNull TextView tvScenicSpotTitle,
      @NonNull TextView tvScenicSpotTitleDes, @NonNull TextView tvTitle) {
    this.rootLayout = rootLayout;
    this.imgBack = imgBack;
    this.imgCurrentLocation = imgCurrentLocation;
    this.imgEnlarge = imgEnlarge;
    this.imgMapLayer = imgMapLayer;
    this.imgNavigation = imgNavigation;
    this.imgShrink = imgShrink;
    this.mapview = mapview;
    this.tvCheckStreetScape = tvCheckStreetScape;
    this.tvDistance = tvDistance;
    this.tvMapNo = tvMapNo;
    this.tvScenicSpotTitle = tvScenicSpotTitle;
    this.tvScenicSpotTitleDes = tvScenicSpotTitleDes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the caller places getRoot on screen.
    return bind(inflater.inflate(R.layout.activity_search_result, null, false));
  }

  @NonNull
  public static ActivitySearchResultBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block.
    int id;
    // id tracks the lookup in progress. For example, if img_enlarge is the first absent view, the
    // break leaves id at R.id.img_enlarge and the message names it.
    missingId: {
      id = R.id.img_back;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_current_location;
      AppCompatImageView imgCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (imgCurrentLocation == null) {
        break missingId;
      }

      // Like img_scenic_spot, map_shrink_enlarge, navigation_group, poiPanel and top_title, this
      // view is required for bind to succeed but gets no field. Code that needs it must call
      // findViewById on getRoot.
      id = R.id.img_distance_positioning;
      AppCompatImageView imgDistancePositioning = ViewBindings.findChildViewById(rootView, id);
      if (imgDistancePositioning == null) {
        break missingId;
      }

      id = R.id.img_enlarge;
      AppCompatImageView imgEnlarge = ViewBindings.findChildViewById(rootView, id);
      if (imgEnlarge == null) {
        break missingId;
      }

      id = R.id.img_map_layer;
      AppCompatImageView imgMapLayer = ViewBindings.findChildViewById(rootView, id);
      if (imgMapLayer == null) {
        break missingId;
      }

      id = R.id.img_navigation;
      AppCompatImageView imgNavigation = ViewBindings.findChildViewById(rootView, id);
      if (imgNavigation == null) {
        break missingId;
      }

      id = R.id.img_scenic_spot;
      AppCompatImageView imgScenicSpot = ViewBindings.findChildViewById(rootView, id);
      if (imgScenicSpot == null) {
        break missingId;
      }

      id = R.id.img_shrink;
      AppCompatImageView imgShrink = ViewBindings.findChildViewById(rootView, id);
      if (imgShrink == null) {
        break missingId;
      }

      id = R.id.map_shrink_enlarge;
      // map_shrink_enlarge is assigned as a ConstraintLayout, so a different container type in the
      // layout throws ClassCastException at this assignment.
      ConstraintLayout mapShrinkEnlarge = ViewBindings.findChildViewById(rootView, id);
      if (mapShrinkEnlarge == null) {
        break missingId;
      }

      id = R.id.mapview;
      // The map view is only located here. The binding does nothing with its lifecycle, which
      // stays with whoever holds the binding.
      MapView mapview = ViewBindings.findChildViewById(rootView, id);
      if (mapview == null) {
        break missingId;
      }

      id = R.id.navigation_group;
      ConstraintLayout navigationGroup = ViewBindings.findChildViewById(rootView, id);
      if (navigationGroup == null) {
        break missingId;
      }

      id = R.id.poiPanel;
      // poiPanel and tvCheckStreetScape are typed with classes from the com.hjq.shape library, so
      // the layout must declare those exact classes for the casts to hold.
      ShapeLinearLayout poiPanel = ViewBindings.findChildViewById(rootView, id);
      if (poiPanel == null) {
        break missingId;
      }

      id = R.id.top_title;
      RelativeLayout topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      id = R.id.tv_check_street_scape;
      ShapeTextView tvCheckStreetScape = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckStreetScape == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvMapNo;
      TextView tvMapNo = ViewBindings.findChildViewById(rootView, id);
      if (tvMapNo == null) {
        break missingId;
      }

      id = R.id.tv_scenic_spot_title;
      TextView tvScenicSpotTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScenicSpotTitle == null) {
        break missingId;
      }

      id = R.id.tv_scenic_spot_title_des;
      TextView tvScenicSpotTitleDes = ViewBindings.findChildViewById(rootView, id);
      if (tvScenicSpotTitleDes == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Nineteen children were found, but only thirteen are passed on. The cast requires the
      // layout root to be a ConstraintLayout.
      return new ActivitySearchResultBinding((ConstraintLayout) rootView, imgBack,
          imgCurrentLocation, imgEnlarge, imgMapLayer, imgNavigation, imgShrink, mapview,
          tvCheckStreetScape, tvDistance, tvMapNo, tvScenicSpotTitle, tvScenicSpotTitleDes,
          tvTitle);
    }
    // Reached only after a break, so id is the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
