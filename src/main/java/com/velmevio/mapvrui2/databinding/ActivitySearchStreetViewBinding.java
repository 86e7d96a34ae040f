/*
 * Collects the views of the activity_search_street_view layout: a search box, three image
 * controls, a RecyclerView and a SmartRefreshLayout. It uses the same ids and types as
 * ActivitySearchAddressBinding, minus img_is_domestic. inflate builds the tree unattached and
 * passes its root to bind. bind requires all six children, stores them with the root in final
 * fields, or throws naming the first one missing.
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

public final class ActivitySearchStreetViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final EditText edSearchBox;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgCleanSearchWord;

  @NonNull
  public final AppCompatImageView imgSearch;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public ActivitySearchStreetViewBinding(@NonNull LinearLayout rootLayout,
      @NonNull EditText edSearchBox, @NonNull AppCompatImageView imgBack,
      @NonNull AppCompatImageView imgCleanSearchWord, @NonNull AppCompatImageView imgSearch,
      @NonNull RecyclerView recyclerview, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootLayout = rootLayout;
    this.edSearchBox = edSearchBox;
    this.imgBack = imgBack;
    this.imgCleanSearchWord = imgCleanSearchWord;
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
  public static ActivitySearchStreetViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflated tree has no parent and is not attached, so the caller must place getRoot on
    // screen.
    return bind(inflater.inflate(R.layout.activity_search_street_view, null, false));
  }

  @NonNull
  public static ActivitySearchStreetViewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block.
    int id;
    missingId: {
      // These ids are shared with the search-address layout. Each lookup resolves only within this
      // rootView, so the two screens never see each other's views.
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

      id = R.id.img_search;
      AppCompatImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      // The list and refresh container are returned exactly as found. Any adapter, layout manager
      // or refresh listener must be set by the caller.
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

      // The cast requires a LinearLayout root element. Otherwise a ClassCastException follows even
      // though all six children were found.
      return new ActivitySearchStreetViewBinding((LinearLayout) rootView, edSearchBox, imgBack,
          imgCleanSearchWord, imgSearch, recyclerview, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
