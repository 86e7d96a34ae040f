/*
 * Adds a view centered inside a RelativeLayout or FrameLayout parent. Its size is fill or wrap,
 * depending on the video player's global show type.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.shuyu.gsyvideoplayer.utils.GSYVideoType;

public final class VideoViewAttacher {
    public View contentView = null;

    public static void addCenteredView(ViewGroup viewGroup, View view) {
        // Show type 0 gives MATCH_PARENT and any other type gives WRAP_CONTENT, used for both
        // width and height.
        int wrapContent = GSYVideoType.getShowType() != 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT;
        // A parent of any other type gets no view added.
        if (viewGroup instanceof RelativeLayout) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(wrapContent, wrapContent);
            // 13 is RelativeLayout.CENTER_IN_PARENT.
            layoutParams.addRule(13);
            viewGroup.addView(view, layoutParams);
        } else if (viewGroup instanceof FrameLayout) {
            FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(wrapContent, wrapContent);
            // 17 is Gravity.CENTER, centering the view on both axes.
            layoutParams2.gravity = 17;
            viewGroup.addView(view, layoutParams2);
        }
    }
}
