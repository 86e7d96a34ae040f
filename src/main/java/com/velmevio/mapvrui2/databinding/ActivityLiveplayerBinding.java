/*
 * Holds typed references to the views of the activity_liveplayer layout. inflate builds the view
 * tree from that layout and hands its root to bind. bind finds the one required child, the
 * SampleCoverVideo, and wraps it together with the root. getRoot returns that same root for the
 * caller to display.
 */
package com.velmevio.mapvrui2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevio.mapvrui2.view.SampleCoverVideo;
import com.velmevio.tysdgqdt.R;

public final class ActivityLiveplayerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final SampleCoverVideo videoPlayer;

  public ActivityLiveplayerBinding(@NonNull LinearLayout rootLayout,
      @NonNull SampleCoverVideo videoPlayer) {
    this.rootLayout = rootLayout;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityLiveplayerBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent and false flag leave the new tree unattached, so nothing is added to a
    // window here. The root's XML layout params have no parent to resolve against until the caller
    // attaches getRoot.
    return bind(inflater.inflate(R.layout.activity_liveplayer, null, false));
  }

  @NonNull
  public static ActivityLiveplayerBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block.
    int id;
    missingId: {
      id = R.id.videoPlayer;
      SampleCoverVideo videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      return new ActivityLiveplayerBinding((LinearLayout) rootView, videoPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
