// Stand-in for AgentWeb's WebViewClient (com.just.agentweb), which no registry serves here: the
// android.webkit.WebViewClient that AgentWeb.Builder.setWebViewClient takes.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
