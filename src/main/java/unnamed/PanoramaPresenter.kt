/*
 * Static helper that wraps a no-argument action as a click listener.
 */
package unnamed

import android.view.View

/** The click helper the panorama and settings screens use (one instance per PanoramaActivity, from ActivityComponent). */
class PanoramaPresenter {
    companion object {
        /** Runs action when the view is clicked. */
        @JvmStatic
        fun setOnClick(view: View, action: () -> Unit) {
            // Replaces any listener already set on the view; the clicked view is not passed to
            // action.
            view.setOnClickListener { action() }
        }
    }
}
