/*
 * Completes the reset begun by ResetRunnable once its animator ends, or at once when ResetRunnable
 * calls it with null. It sets I0 to false and passes true to r if notifyOnFinish is set. If the
 * state is still LoadFinish, it passes None to o.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

public final class ResetAnimatorListener extends AnimatorListenerAdapter {
    public final ResetRunnable runnable;

    public ResetAnimatorListener(ResetRunnable resetRunnable) {
        this.runnable = resetRunnable;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        // A non-null animator whose duration is 0, as when its duration was zeroed before cancel,
        // is skipped.
        if (animator == null || animator.getDuration() != 0) {
            ResetRunnable resetRunnable = this.runnable;
            SmartRefreshLayout smartRefreshLayout = resetRunnable.finisher.layout;
            smartRefreshLayout.I0 = false;
            if (resetRunnable.finisher.notifyOnFinish) {
                smartRefreshLayout.r(true);
            }
            ResetRunnable resetRunnable2 = this.runnable;
            if (resetRunnable2.finisher.layout.D0 == RefreshState.LoadFinish) {
                resetRunnable2.finisher.layout.o(RefreshState.None);
            }
        }
    }
}
