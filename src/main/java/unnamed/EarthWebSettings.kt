package unnamed

import android.webkit.WebSettings
import android.webkit.WebView
import com.just.agentweb.AbsAgentWebSettings

/** The globe page's web view settings: JavaScript (the base), DOM storage, and mixed content allowed. */
class EarthWebSettings : AbsAgentWebSettings() {

    override fun toSetting(webView: WebView): AbsAgentWebSettings {
        super.toSetting(webView)
        webSettings.domStorageEnabled = true
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        return this
    }
}
