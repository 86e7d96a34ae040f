/*
 * Shows the whole text of one log file in a selectable, scrollable text view.
 */
package com.solneto.xbqsdk.core.ui.dev

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import java.io.File

/** One page of XbqLogActivity: the text of the log file whose absolute path is the "logFile" argument. */
class XbqLogInfoFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val text = TextView(requireContext())
        text.setTextIsSelectable(true)
        // The file is read at once when the view is created; a missing argument fails at the
        // non-null assertion, and a missing file makes readText throw.
        text.text = File(requireArguments().getString("logFile")!!).readText()
        // The ScrollView lets long logs scroll, and the selectable text allows copying.
        return ScrollView(requireContext()).apply { addView(text) }
    }
}
