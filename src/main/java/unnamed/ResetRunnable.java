/*
 * Settles the layout after a finish by choosing on the value of b. Positive b uses the animator
 * from C0.a(0). Zero b, or a listener supplied by z0, makes it cancel M0 and call C0.b and
 * C0.d(None) with no animation. Negative b animates to -o0 when notifyOnFinish and H are set and b
 * is below -o0, and otherwise to 0. ResetAnimatorListener is then attached to the chosen animator,
 * or called directly when there is none, so the finishing steps run either way.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

public final class ResetRunnable implements Runnable {
    public final RefreshFinisher finisher;
    public final int target;

    public ResetRunnable(RefreshFinisher refreshFinisher, int target) {
        this.finisher = refreshFinisher;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Animator animator;
        RefreshAnimatorListener updateListener;
        int offset = this.finisher.layout.b;
        // The listener from z0.e gets one update from a throwaway ValueAnimator.ofInt(0, 0) right
        // away, and being non-null later selects the no-animation branch.
        if (this.finisher.layout.N && this.target < 0 && (updateListener = this.finisher.layout.z0.e(offset)) != null) {
            updateListener.onAnimationUpdate(ValueAnimator.ofInt(0, 0));
        } else {
            updateListener = null;
        }
        RefreshFinisher refreshFinisher = this.finisher;
        ResetAnimatorListener resetAnimatorListener = new ResetAnimatorListener(this);
        SmartRefreshLayout smartRefreshLayout = refreshFinisher.layout;
        int currentOffset = smartRefreshLayout.b;
        SmartRefreshLayout.h refreshKernel = smartRefreshLayout.C0;
        if (currentOffset > 0) {
            animator = refreshKernel.a(0);
        } else if (updateListener != null || currentOffset == 0) {
            ValueAnimator valueAnimator = smartRefreshLayout.M0;
            if (valueAnimator != null) {
                valueAnimator.setDuration(0L);
                refreshFinisher.layout.M0.cancel();
                refreshFinisher.layout.M0 = null;
            }
            refreshFinisher.layout.C0.b(0, false);
            refreshFinisher.layout.C0.d(RefreshState.None);
            animator = null;
        } else if (refreshFinisher.notifyOnFinish && smartRefreshLayout.H) {
            int footerHeight = smartRefreshLayout.o0;
            // Example: with o0 80, b -120 animates to -80, while b -50 is already within that
            // range, so None goes straight to o.
            if (currentOffset < (-footerHeight)) {
                animator = refreshKernel.a(-footerHeight);
            } else {
                smartRefreshLayout.o(RefreshState.None);
                animator = null;
            }
        } else {
            animator = refreshKernel.a(0);
        }
        if (animator != null) {
            animator.addListener(resetAnimatorListener);
        } else {
            // With no animator there is no end callback, so the listener is invoked by hand with
            // null, which its null check accepts.
            resetAnimatorListener.onAnimationEnd(null);
        }
    }
}
