/*
 * Logs each console message of the page at debug level, with its source and line.
 */
package unnamed

import android.webkit.ConsoleMessage
import com.blankj.utilcode.util.LogUtils
import com.just.agentweb.WebChromeClient

/** The globe page's chrome client: passes the page's console lines to the log. */
class WebChromeClientImpl : WebChromeClient() {

    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        LogUtils.d("page: ${consoleMessage.message()} (${consoleMessage.sourceId()}:${consoleMessage.lineNumber()})")
        // Returning true marks the message as handled, so the WebView does not log it as well.
        return true
    }
}
