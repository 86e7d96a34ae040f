/*
 * Web client that keeps AgentWeb's default handling and adds log lines for finished pages and for
 * main-frame load errors.
 */
package unnamed

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.LogUtils
import com.just.agentweb.WebViewClient

/** The web view client of the globe page at url, shown by the fragment: logs the page's load and its failure. */
class PageWebViewClient(val fragment: Fragment, val url: String) : WebViewClient() {

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        // A null url is logged as the text null.
        LogUtils.d("page loaded: $url")
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        super.onReceivedError(view, request, error)
        // Failures of sub-resources such as images or scripts are not logged; only a failure of
        // the page itself is.
        if (request.isForMainFrame) {
            LogUtils.e("page failed: ${request.url} ${error.description}")
        }
    }
}
