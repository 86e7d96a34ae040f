/*
 * Clickable text span that starts the intent XbqSdk builds for the held context.
 */
package unnamed

import android.content.Context
import android.text.style.ClickableSpan
import android.view.View
import androidx.fragment.app.Fragment
import com.solneto.xbqsdk.XbqSdk

/** 《隐私政策》 in the privacy dialog and the login/register agreement text: opens the privacy page. */
class PrivacyPolicySpan(private val context: Context) : ClickableSpan() {
    /**
     * requireContext throws IllegalStateException if the fragment is not attached at the moment
     * the span is made.
     */
    constructor(fragment: Fragment) : this(fragment.requireContext())

    override fun onClick(widget: View) {
        context.startActivity(XbqSdk.privacyIntentFactory(context))
    }
}
