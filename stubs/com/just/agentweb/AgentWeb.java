// Stand-in for AgentWeb (com.just.agentweb), which no registry serves here: a thin builder over
// android.webkit.WebView. createAgentWeb adds the web view to the given parent, ready applies the settings,
// clients and JavaScript objects, go loads the URL, and getJsAccessEntrace evaluates JavaScript in the page.
package com.just.agentweb;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Unlike AgentWeb, this has no web life cycle (pause, resume, destroy) and no back-key handling,
 * and createAgentWeb returns the AgentWeb itself rather than a PreAgentWeb.
 */
public class AgentWeb {

    /** STRICT_CHECK leaves out a JavaScript object that has no @JavascriptInterface method. */
    public enum SecurityType { STRICT_CHECK }

    private final Builder builder;
    private final WebView webView;
    private final JsAccessEntrace jsAccessEntrace;
    private boolean ready;

    private AgentWeb(Builder builder, WebView webView) {
        this.builder = builder;
        this.webView = webView;
        this.jsAccessEntrace = new JsAccessEntrace(webView);
    }

    public static Builder with(Fragment fragment) {
        return new Builder(fragment.requireActivity());
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public AgentWeb ready() {
        if (ready) return this;
        ready = true;
        AbsAgentWebSettings settings = builder.settings != null ? builder.settings : new AbsAgentWebSettings() {};
        settings.toSetting(webView);
        // With no client set, the WebView keeps its platform default here, while AgentWeb installs
        // its own DefaultWebClient.
        if (builder.webViewClient != null) webView.setWebViewClient(builder.webViewClient);
        webView.setWebChromeClient(builder.webChromeClient != null ? builder.webChromeClient : new WebChromeClient());
        for (Map.Entry<String, Object> e : builder.javascriptObjects.entrySet()) {
            if (builder.securityType == SecurityType.STRICT_CHECK && !hasJavascriptInterface(e.getValue())) {
                Log.w("AgentWeb", "no @JavascriptInterface method in " + e.getValue().getClass().getName() + ", not added");
                continue;
            }
            webView.addJavascriptInterface(e.getValue(), e.getKey());
        }
        return this;
    }

    public AgentWeb go(String url) {
        ready();
        webView.loadUrl(url);
        return this;
    }

    public JsAccessEntrace getJsAccessEntrace() {
        return jsAccessEntrace;
    }

    private static boolean hasJavascriptInterface(Object object) {
        for (Method m : object.getClass().getMethods()) {
            if (m.isAnnotationPresent(JavascriptInterface.class)) return true;
        }
        return false;
    }

    public static class Builder {
        private final Context context;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private boolean indicator;
        private WebViewClient webViewClient;
        private WebChromeClient webChromeClient;
        private SecurityType securityType;
        private AbsAgentWebSettings settings;
        private final Map<String, Object> javascriptObjects = new LinkedHashMap<>();

        Builder(Context context) {
            this.context = context;
        }

        public Builder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        /** A thin progress bar over the top of the page, moved by WebChromeClient.onProgressChanged. */
        public Builder useDefaultIndicator() {
            indicator = true;
            return this;
        }

        public Builder setWebViewClient(WebViewClient client) {
            webViewClient = client;
            return this;
        }

        public Builder setWebChromeClient(WebChromeClient client) {
            webChromeClient = client;
            return this;
        }

        public Builder setSecurityType(SecurityType type) {
            securityType = type;
            return this;
        }

        public Builder setAgentWebWebSettings(AbsAgentWebSettings settings) {
            this.settings = settings;
            return this;
        }

        public Builder addJavascriptInterface(String name, Object object) {
            javascriptObjects.put(name, object);
            return this;
        }

        public AgentWeb createAgentWeb() {
            WebView webView = new WebView(context);
            FrameLayout frame = new FrameLayout(context);
            frame.addView(webView, new FrameLayout.LayoutParams(-1, -1));
            if (indicator) {
                ProgressBar bar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
                int height = (int) (3 * context.getResources().getDisplayMetrics().density);
                frame.addView(bar, new FrameLayout.LayoutParams(-1, height, Gravity.TOP));
                if (webChromeClient == null) webChromeClient = new WebChromeClient();
                webChromeClient.indicator = bar;
            }
            parent.addView(frame, layoutParams);
            return new AgentWeb(this, webView);
        }
    }
}
