// Stand-in for AgentWeb's JsAccessEntrace (com.just.agentweb), which no registry serves here: evaluates
// JavaScript in the AgentWeb's page.
package com.just.agentweb;

import android.webkit.WebView;

public class JsAccessEntrace {

    private final WebView webView;

    JsAccessEntrace(WebView webView) {
        this.webView = webView;
    }

    /**
     * Only this form exists, with neither AgentWeb's callback overload nor quickCallJs.
     */
    public void callJs(String js) {
        webView.evaluateJavascript(js, null);
    }
}
