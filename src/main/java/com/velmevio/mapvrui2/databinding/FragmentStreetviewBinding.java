/*
 * Gives typed access to the six required views of the fragment_streetview layout: two lists, a
 * refresh container, a search entry, a title and a more-countries control. bind searches only
 * inside the root it is given, so ids such as refreshLayout and recyclerview that the country
 * street-view layout also uses resolve to this layout's own views. The first missing id ends bind
 * with an exception.
 */
package com.velmevio.mapvrui2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velmevio.tysdgqdt.R;

/**
 * Binding for fragment_streetview. Its fields are named after the layout ids; rootView is the root.
 */
public final class FragmentStreetviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * countryList and recyclerview are two separate RecyclerViews; no adapter or layout manager is
   * set on them here.
   */
  @NonNull
  public final RecyclerView countryList;

  @NonNull
  public final TextView btnMoreCountry;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView searchEntry;

  @NonNull
  public final TextView restrictedTitle;

  @NonNull
  public final RecyclerView recyclerview;

  public FragmentStreetviewBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView countryList, @NonNull TextView btnMoreCountry, @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView searchEntry, @NonNull TextView restrictedTitle, @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.countryList = countryList;
    this.btnMoreCountry = btnMoreCountry;
    this.refreshLayout = refreshLayout;
    this.searchEntry = searchEntry;
    this.restrictedTitle = restrictedTitle;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStreetviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root detached for the caller to attach.
    return bind(inflater.inflate(R.layout.fragment_streetview, null, false));
  }

  @NonNull
  public static FragmentStreetviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.countryList;
      RecyclerView countryList = ViewBindings.findChildViewById(rootView, id);
      if (countryList == null) {
        break missingId;
      }

      id = R.id.btnMoreCountry;
      TextView btnMoreCountry = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreCountry == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // The lookup casts to SmartRefreshLayout, so a different class at this id fails with
      // ClassCastException, not the missing-view error.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.searchEntry;
      TextView searchEntry = ViewBindings.findChildViewById(rootView, id);
      if (searchEntry == null) {
        break missingId;
      }

      id = R.id.restrictedTitle;
      TextView restrictedTitle = ViewBindings.findChildViewById(rootView, id);
      if (restrictedTitle == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast requires a LinearLayout root.
      return new FragmentStreetviewBinding((LinearLayout) rootView, countryList, btnMoreCountry, refreshLayout, searchEntry, restrictedTitle, recyclerview);
    }
    // id holds the first missing view's id, and getResourceName gives its readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
