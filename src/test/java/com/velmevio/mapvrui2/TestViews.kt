/*
 * Helpers shared by the app's tests: a wait loop that moves the main looper on, a walk that
 * collects the texts of a view tree, and a touch dispatched at a view's centre through its root
 * view.
 */
package com.velmevio.mapvrui2

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.time.Duration
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until the condition holds (the server answers on other threads). */
fun waitFor(what: String, condition: () -> Boolean) {
    // Fifteen seconds of wall time; each round moves the looper clock on by 50 ms and sleeps 10 ms
    // so other threads can deliver.
    val deadline = System.currentTimeMillis() + 15_000
    while (!condition()) {
        assertTrue("timed out waiting for $what", System.currentTimeMillis() < deadline)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(10)
    }
}

/** The texts of a view tree, in layout order. */
fun texts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/**
 * A finger on the centre of the view, dispatched from its window as the screen dispatches a touch: a tap, or the
 * [actions] given.
 */
fun tap(view: View, actions: List<Int> = listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
    // The location in the window, offset by half the size, gives the centre; the root view takes
    // window coordinates, so the event goes through normal hit-testing.
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    for (action in actions) {
        // Every event has down time and event time 0; the default list is DOWN then UP, which
        // completes a click.
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
    }
    // Runs what the touch posted, such as a click handler, before returning.
    shadowOf(Looper.getMainLooper()).idle()
}
