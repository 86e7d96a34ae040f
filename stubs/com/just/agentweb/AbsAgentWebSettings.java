// Stand-in for AgentWeb's AbsAgentWebSettings (com.just.agentweb), which no registry serves here: the web view
// settings an AgentWeb applies in ready(). The base turns JavaScript on; a subclass overrides toSetting, calls
// super and changes getWebSettings().
package com.just.agentweb;

import android.webkit.WebSettings;
import android.webkit.WebView;

public abstract class AbsAgentWebSettings {

    private WebSettings webSettings;

    public AbsAgentWebSettings toSetting(WebView webView) {
        webSettings = webView.getSettings();
        // Only JavaScript is turned on, unlike AgentWeb's default settings, which also set
        // caching, storage and zoom.
        webSettings.setJavaScriptEnabled(true);
        return this;
    }

    public WebSettings getWebSettings() {
        return webSettings;
    }
}
