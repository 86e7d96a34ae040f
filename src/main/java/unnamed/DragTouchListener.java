/*
 * Touch listener that drags a video player around its FrameLayout parent by rewriting the player's
 * left and top margins. On down, it stores the touch point and its offset from the margins. Each
 * move keeps that offset, clamped to 0..maxX and 0..maxY. On up, it reports whether the finger
 * moved at least 5 pixels, so a drag consumes the release and a tap does not. The player's layout
 * params must be FrameLayout.LayoutParams.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public final class DragTouchListener implements View.OnTouchListener {
    public final GSYBaseVideoPlayer player;
    public int downRawX;
    public int downRawY;
    public int offsetX;
    public int offsetY;
    /**
     * Largest allowed left and top margins. Moves beyond them are clamped.
     */
    public final int maxX;
    public final int maxY;
    public DragTouchListener(GSYBaseVideoPlayer gSYBaseVideoPlayer, int i, int i2) {
        this.maxX = i;
        this.maxY = i2;
        this.player = gSYBaseVideoPlayer;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int rawX = (int) motionEvent.getRawX();
        int rawY = (int) motionEvent.getRawY();
        int actionMasked = motionEvent.getActionMasked();
        GSYBaseVideoPlayer gSYBaseVideoPlayer = this.player;
        // Down (0): a touch at rawX 300 with leftMargin 100 gives offsetX 200, the grab point
        // inside the view.
        if (actionMasked == 0) {
            this.downRawX = rawX;
            this.downRawY = rawY;
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) gSYBaseVideoPlayer.getLayoutParams();
            this.offsetX = rawX - layoutParams.leftMargin;
            this.offsetY = rawY - layoutParams.topMargin;
        } else if (actionMasked == 1) {
            // Up (1): a move of 5 pixels or more on either axis returns true. Down at x 100 and up
            // at x 103, with y unchanged, returns false.
            return Math.abs(this.downRawY - rawY) >= 5 || Math.abs(this.downRawX - rawX) >= 5;
        } else if (actionMasked == 2) {
            FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) gSYBaseVideoPlayer.getLayoutParams();
            // Move (2): with offsetX 200, a finger at rawX 450 gives leftMargin 250 before
            // clamping.
            int i = rawX - this.offsetX;
            layoutParams2.leftMargin = i;
            int i2 = rawY - this.offsetY;
            layoutParams2.topMargin = i2;
            int i3 = this.maxX;
            if (i >= i3) {
                layoutParams2.leftMargin = i3;
            }
            int i4 = this.maxY;
            if (i2 >= i4) {
                layoutParams2.topMargin = i4;
            }
            // The lower bound is applied after the upper one, so a negative maxX still leaves the
            // margin at 0.
            if (layoutParams2.leftMargin <= 0) {
                layoutParams2.leftMargin = 0;
            }
            if (layoutParams2.topMargin <= 0) {
                layoutParams2.topMargin = 0;
            }
            gSYBaseVideoPlayer.setLayoutParams(layoutParams2);
        }
        // Down and move events are not consumed.
        return false;
    }
}
