/*
 * Collects the views of the activity_search_address layout: a search box, four image controls, a
 * list and its refresh container. inflate creates the tree without a parent and passes the root to
 * bind. bind requires all seven children, stores them with the root in final fields, and returns
 * the binding. If a child is absent, it throws with the resource name of the first missing one.
 */
package com.velmevio.mapvrui2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velmevio.tysdgqdt.R;

public final class ActivitySearchAddressBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final EditText edSearchBox;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgCleanSearchWord;

  @NonNull
  public final AppCompatImageView imgIsDomestic;

  @NonNull
  public final AppCompatImageView imgSearch;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public ActivitySearchAddressBinding(@NonNull LinearLayout rootLayout,
      @NonNull EditText edSearchBox, @NonNull AppCompatImageView imgBack,
      @NonNull AppCompatImageView imgCleanSearchWord, @NonNull AppCompatImageView imgIsDomestic,
      @NonNull AppCompatImageView imgSearch, @NonNull RecyclerView recyclerview,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootLayout = rootLayout;
    this.edSearchBox = edSearchBox;
    this.imgBack = imgBack;
    this.imgCleanSearchWord = imgCleanSearchWord;
    this.imgIsDomestic = imgIsDomestic;
    this.imgSearch = imgSearch;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivitySearchAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflated tree is not attached to any parent. The caller must add getRoot to the screen
    // itself.
    return bind(inflater.inflate(R.layout.activity_search_address, null, false));
  }

  @NonNull
  public static ActivitySearchAddressBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block.
    int id;
    missingId: {
      // The snake_case ids map to camelCase fields. The exception reports the snake_case resource
      // name, not the field name.
      id = R.id.ed_search_box;
      EditText edSearchBox = ViewBindings.findChildViewById(rootView, id);
      if (edSearchBox == null) {
        break missingId;
      }

      id = R.id.img_back;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_clean_search_word;
      AppCompatImageView imgCleanSearchWord = ViewBindings.findChildViewById(rootView, id);
      if (imgCleanSearchWord == null) {
        break missingId;
      }

      // Every image control, including img_is_domestic, is mandatory. A layout that drops one
      // makes bind throw instead of yielding a null field.
      id = R.id.img_is_domestic;
      AppCompatImageView imgIsDomestic = ViewBindings.findChildViewById(rootView, id);
      if (imgIsDomestic == null) {
        break missingId;
      }

      id = R.id.img_search;
      AppCompatImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to hold. Any other root element throws
      // ClassCastException even though every child was found.
      return new ActivitySearchAddressBinding((LinearLayout) rootView, edSearchBox, imgBack,
          imgCleanSearchWord, imgIsDomestic, imgSearch, recyclerview, refreshLayout);
    }
    // A successful run has already returned, so reaching this line means id names the view that
    // findChildViewById did not find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
