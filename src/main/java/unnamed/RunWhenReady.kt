/*
 * Both extensions end in one helper that launches on the owner's lifecycle scope and waits for the
 * started state before running the block; the Activity version throws ClassCastException for an
 * activity that is not a ComponentActivity.
 */
package unnamed

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import kotlinx.coroutines.launch

// The gate's pages start for a result through a fragment transaction, which needs a started host:
// the block runs at once when the host has started, otherwise when it starts (never once destroyed).

fun Activity.runWhenReady(block: () -> Unit) = (this as ComponentActivity).whenStarted(block)

/**
 * Uses the fragment's own lifecycle, not its view's.
 */
fun Fragment.runWhenReady(block: () -> Unit) = whenStarted(block)

private fun LifecycleOwner.whenStarted(block: () -> Unit) {
    // The scope is cancelled on destroy, so a block still waiting to start is dropped.
    lifecycleScope.launch { withStarted(block) }
}
