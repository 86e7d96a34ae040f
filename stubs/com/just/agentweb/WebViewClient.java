package com.just.agentweb;

/**
 * Stand-in for AgentWeb's WebViewClient (com.just.agentweb), which no registry serves here: the
 * android.webkit.WebViewClient that AgentWeb.Builder.setWebViewClient takes.
 */
public class WebViewClient extends android.webkit.WebViewClient {
}
