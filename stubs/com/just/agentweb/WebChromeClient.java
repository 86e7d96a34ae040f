// Stand-in for AgentWeb's WebChromeClient (com.just.agentweb), which no registry serves here: the
// android.webkit.WebChromeClient that AgentWeb.Builder.setWebChromeClient takes. It moves the default
// indicator (a subclass that overrides onProgressChanged calls super).
package com.just.agentweb;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

public class WebChromeClient extends android.webkit.WebChromeClient {

    ProgressBar indicator;

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (indicator != null) {
            indicator.setProgress(newProgress);
            indicator.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
        }
    }
}
