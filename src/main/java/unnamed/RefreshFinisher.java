/*
 * Finishes a footer load on a SmartRefreshLayout in two passes, counted by step. The first run
 * reads the layout's RefreshState from D0 and takes one of three paths. It resets E0 from Loading
 * to None, or cancels the M0 animator during a footer drag or LoadReleased. When the state is
 * Loading with y0 and z0 both set, it increments step, reposts itself after delay and passes
 * LoadFinish to o. The second run asks y0 for a finish delay, computes a target, replays touch
 * events for an active gesture, and posts a ResetRunnable. notifyOnFinish is shared with
 * ResetRunnable and ResetAnimatorListener.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.MotionEvent;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

public final class RefreshFinisher implements Runnable {
    public final boolean animate;
    public final int delay;
    public final SmartRefreshLayout layout;
    public final boolean notifyOnFinish;
    public int step = 0;

    public RefreshFinisher(SmartRefreshLayout layout, int delay, boolean notifyOnFinish) {
        this.layout = layout;
        this.delay = delay;
        this.notifyOnFinish = notifyOnFinish;
        // animate is always true here; it is passed as the second argument to y0.d in the second
        // pass.
        this.animate = true;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SmartRefreshLayout layout = this.layout;
        if (step == 0) {
            RefreshState state = layout.D0;
            if (state == RefreshState.None && layout.E0 == RefreshState.Loading) {
                layout.E0 = RefreshState.None;
            } else {
                ValueAnimator animator = layout.M0;
                if (animator != null && (state.isDragging || state == RefreshState.LoadReleased) && state.isFooter) {
                    animator.setDuration(0L);
                    layout.M0.cancel();
                    layout.M0 = null;
                    if (layout.C0.a(0) == null) {
                        layout.o(RefreshState.None);
                    } else {
                        layout.o(RefreshState.PullUpCanceled);
                    }
                } else if (state == RefreshState.Loading && layout.y0 != null && layout.z0 != null) {
                    // Run again after the delay to finish the footer
                    step++;
                    layout.B0.postDelayed(this, delay);
                    layout.o(RefreshState.LoadFinish);
                    return;
                }
            }
            // Reached on every first-pass path except the reposting one, which returns before
            // this.
            if (notifyOnFinish) {
                layout.r(true);
            }
        } else {
            // When d returns Integer.MAX_VALUE no reset is posted and the run ends; step is not
            // reset.
            int finishDelay = layout.y0.d(layout, animate);
            if (finishDelay < Integer.MAX_VALUE) {
                boolean keepFooter = notifyOnFinish && layout.H && layout.b < 0 && layout.z0.a();
                int offset = layout.b;
                // With keepFooter, target = offset - max(offset, -o0): for offset -120 and o0 80
                // this is -120 - (-80) = -40, and for offset -50 it is 0; without keepFooter
                // target equals offset.
                int target = offset - (keepFooter ? Math.max(offset, -layout.o0) : 0);
                if (layout.n || layout.i0) {
                    // Feed synthetic touch events so an ongoing gesture follows the new offset
                    long now = System.currentTimeMillis();
                    if (layout.n) {
                        float touchY = layout.i = layout.k;
                        // d receives b minus target, so with b -120 and target -40 it is -80.
                        layout.d = layout.b - target;
                        layout.n = false;
                        float shift = layout.G ? target : 0;
                        SmartRefreshLayout.d(layout, MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN,
                                layout.j, touchY + shift + layout.a_4 * 2, 0));
                        SmartRefreshLayout.e(layout, MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE,
                                layout.j, layout.k + shift, 0));
                    }
                    if (layout.i0) {
                        layout.h0 = 0;
                        SmartRefreshLayout.f(layout, MotionEvent.obtain(now, now, MotionEvent.ACTION_UP,
                                layout.j, layout.k, 0));
                        layout.i0 = false;
                        layout.d = 0;
                    }
                }
                // The reset waits finishDelay only while b is negative; otherwise it is posted
                // with no delay.
                layout.B0.postDelayed(new ResetRunnable(this, target), layout.b < 0 ? finishDelay : 0L);
            }
        }
    }
}
