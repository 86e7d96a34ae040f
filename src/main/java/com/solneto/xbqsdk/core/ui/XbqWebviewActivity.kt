/*
 * Shows one web page: the toolbar title comes from the "title" extra, the page from the "url"
 * extra, and the navigation icon finishes the screen.
 */
package com.solneto.xbqsdk.core.ui

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import com.google.android.material.appbar.MaterialToolbar
import com.solneto.xbqsdk.R

/**
 * 网页页面：显示 "title"，加载 "url"（隐私政策、用户协议）
 */
class XbqWebviewActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.xbq_activity_webview)
        val toolbar = ActivityCompat.requireViewById<MaterialToolbar>(this, R.id.webview_toolbar)
        toolbar.title = intent.getStringExtra("title")
        toolbar.setNavigationOnClickListener { finish() }
        val webView = ActivityCompat.requireViewById<WebView>(this, R.id.webview)
        // A plain WebViewClient keeps link taps inside this web view instead of passing them to
        // another app.
        webView.webViewClient = WebViewClient()
        // A missing url extra loads an empty string.
        webView.loadUrl(intent.getStringExtra("url") ?: "")
    }
}
