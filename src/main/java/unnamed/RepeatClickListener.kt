/*
 * Tap counter whose state lives in refs the caller owns, so it outlives this listener and can be
 * shared with another; a fast fifth tap fires the callback with the constructor's view.
 */
package unnamed

import android.view.View
import kotlin.jvm.internal.Ref.IntRef
import kotlin.jvm.internal.Ref.LongRef

/**
 * Counts taps on [view] that follow each other within [GAP_MS] (count in [count], last tap time in [lastTime]);
 * the [TAPS]th runs [callback] and starts the count again. A slower tap starts a new count.
 */
class RepeatClickListener(
    private val count: IntRef,
    private val lastTime: LongRef,
    private val callback: (View) -> Unit,
    private val view: View
) : View.OnClickListener {
    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        // Example: taps at 0, 400, 800, 1200 and 1600 ms count 1 to 5; a gap of exactly 1000 ms
        // restarts at 1.
        count.element = if (now - lastTime.element < GAP_MS) count.element + 1 else 1
        lastTime.element = now
        if (count.element >= TAPS) {
            // Reset to 0, so a quick tap right after the trigger counts as 1 and five more are
            // needed.
            count.element = 0
            callback(view)
        }
    }

    companion object {
        const val TAPS = 5
        const val GAP_MS = 1000L
    }
}
