/*
 * A two-step Runnable that finishes a SmartRefreshLayout refresh, driven by the step counter. The
 * first run inspects D0 and E0. It then clears E0, cancels the animator held in M0, or moves to
 * RefreshFinish and reposts itself on B0 after delay milliseconds. The reposted run asks x0.d for
 * a finish delay and replays synthetic touch events when n or i0 is set. It then animates or
 * resets according to the sign of b.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.MotionEvent;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

public final class RefreshFinishTask implements Runnable {
    public final SmartRefreshLayout refreshLayout;
    public final Boolean success;
    public int step;
    public final int delay;
    public final boolean loadMore;

    /**
     * loadMore is fixed to true and step starts at 0, so every task begins in the first branch.
     */
    public RefreshFinishTask(SmartRefreshLayout refreshLayout, int finishDelay, Boolean success) {
        this.refreshLayout = refreshLayout;
        this.delay = finishDelay;
        this.success = success;
        this.loadMore = true;
        this.step = 0;
    }

    @Override  // java.lang.Runnable
    public final void run() {
        SmartRefreshLayout smartRefreshLayout = this.refreshLayout;
        if(this.step == 0) {
            // With D0 at None and E0 at Refreshing, only E0 is reset and nothing is reposted.
            if(smartRefreshLayout.D0 == RefreshState.None && smartRefreshLayout.E0 == RefreshState.Refreshing) {
                smartRefreshLayout.E0 = RefreshState.None;
            }
            else {
                ValueAnimator animator = smartRefreshLayout.M0;
                if(animator != null && smartRefreshLayout.D0.isHeader && (smartRefreshLayout.D0.isDragging || smartRefreshLayout.D0 == RefreshState.RefreshReleased)) {
                    animator.setDuration(0L);
                    smartRefreshLayout.M0.cancel();
                    smartRefreshLayout.M0 = null;
                    if(smartRefreshLayout.C0.a(0) == null) {
                        smartRefreshLayout.o(RefreshState.None);
                    }
                    else {
                        smartRefreshLayout.o(RefreshState.PullDownCanceled);
                    }
                }
                else if(smartRefreshLayout.D0 == RefreshState.Refreshing && smartRefreshLayout.x0 != null && smartRefreshLayout.z0 != null) {
                    // step is raised before the repost, so the delayed run takes the second branch
                    // instead of repeating this one.
                    ++this.step;
                    smartRefreshLayout.B0.postDelayed(this, this.delay);
                    smartRefreshLayout.o(RefreshState.RefreshFinish);
                    // success is compared by identity with the Boolean constants, so a null
                    // success matches neither check and r is not called.
                    if(this.success == Boolean.FALSE) {
                        smartRefreshLayout.r(false);
                    }
                }
            }
            if(this.success == Boolean.TRUE) {
                smartRefreshLayout.r(true);
            }
        }
        else {
            int finishDelay = smartRefreshLayout.x0.d(smartRefreshLayout, this.loadMore);
            // If x0.d returns Integer.MAX_VALUE, the whole second step is skipped.
            if(finishDelay < Integer.MAX_VALUE) {
                if(smartRefreshLayout.n || smartRefreshLayout.i0) {
                    long now = System.currentTimeMillis();
                    if(smartRefreshLayout.n) {
                        float f = smartRefreshLayout.i = smartRefreshLayout.k;
                        smartRefreshLayout.d = 0;
                        smartRefreshLayout.n = false;
                        // Actions 0, 2 and 1 are MotionEvent's down, move and up codes. The down
                        // event's y is 2 * a_4 less than the move's: with k 100, b 40 and a_4 15,
                        // down is at y 110 and move at y 140.
                        MotionEvent downEvent = MotionEvent.obtain(now, now, 0, smartRefreshLayout.j, f + smartRefreshLayout.b - smartRefreshLayout.a_4 * 2, 0);
                        SmartRefreshLayout.a(smartRefreshLayout, downEvent);
                        MotionEvent moveEvent = MotionEvent.obtain(now, now, 2, smartRefreshLayout.j, smartRefreshLayout.k + smartRefreshLayout.b, 0);
                        SmartRefreshLayout.b(smartRefreshLayout, moveEvent);
                    }
                    if(smartRefreshLayout.i0) {
                        smartRefreshLayout.h0 = 0;
                        MotionEvent upEvent = MotionEvent.obtain(now, now, 1, smartRefreshLayout.j, smartRefreshLayout.k, 0);
                        SmartRefreshLayout.c(smartRefreshLayout, upEvent);
                        smartRefreshLayout.i0 = false;
                        smartRefreshLayout.d = 0;
                    }
                }
                int spinner = smartRefreshLayout.b;
                int duration = smartRefreshLayout.f;
                ReboundInterpolator interpolator = smartRefreshLayout.z;
                // A positive b animates through g and adds the z0.e listener only when O is set. A
                // negative b animates through g alone. Zero skips animation and calls C0.b(0,
                // false) and C0.d(None) directly.
                if(spinner > 0) {
                    ValueAnimator animator = smartRefreshLayout.g(0, finishDelay, interpolator, duration);
                    onMultiPurposeListener updateListener = null;
                    if(smartRefreshLayout.O) {
                        updateListener = smartRefreshLayout.z0.e(smartRefreshLayout.b);
                    }
                    if(animator != null && updateListener != null) {
                        animator.addUpdateListener(updateListener);
                    }
                }
                else if(spinner < 0) {
                    smartRefreshLayout.g(0, finishDelay, interpolator, duration);
                }
                else {
                    SmartRefreshLayout.h kernel = smartRefreshLayout.C0;
                    kernel.b(0, false);
                    kernel.d(RefreshState.None);
                }
            }
        }
    }
}
