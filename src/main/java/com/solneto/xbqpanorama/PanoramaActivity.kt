/*
 * Shows one scenic spot that arrives in the intent as JSON, in either a web view or a Baidu
 * PanoramaView, chosen by the spot's openType. Every launcher in the companion serialises a
 * ScenicSpot under KEY_SCENIC and starts this activity, and onCreate parses it back. Whichever
 * view gets built is kept in its nullable field. The lifecycle callbacks then forward resume,
 * pause and destroy to exactly that view, and a toolbar above it carries the title and an up arrow
 * that finishes the screen.
 */
package com.solneto.xbqpanorama

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import com.baidu.lbsapi.panoramaview.PanoramaView
import com.blankj.utilcode.util.ActivityUtils
import com.google.android.material.appbar.MaterialToolbar
import com.solneto.xbqsdk.net.mapvr.vo.OpenTypeEnum
import com.solneto.xbqsdk.net.mapvr.vo.ScenicSpot
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.JsonUtils
import unnamed.PanoramaPresenter

/**
 * The panorama screen. Every way in (start, Launcher.start, showSpot, openPanorama, or the
 * extra scenicSpot put by the caller) is one intent: the spot as JSON under KEY_SCENIC. A URL spot
 * (720yun ...) and a Google spot show in a web view; any other spot is the Baidu street panorama
 * at its position (or of its panoId).
 */
@AndroidEntryPoint
class PanoramaActivity : Hilt_PanoramaActivity() {

    @Inject
    lateinit var presenter: PanoramaPresenter

    lateinit var spot: ScenicSpot
    /**
     * At most one of these two fields is non-null, depending on openType, so the null-safe calls
     * in the lifecycle methods reach only the view that exists.
     */
    var panoramaView: PanoramaView? = null
    var webView: WebView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra parses as an empty JSON object instead of passing null to JsonUtils.
        spot = JsonUtils.fromJson(ScenicSpot::class.java, intent.getStringExtra(KEY_SCENIC) ?: "{}")
        val toolbar = MaterialToolbar(this)
        val content: View = when (spot.openType) {
            OpenTypeEnum.URL, OpenTypeEnum.GOOGLE -> WebView(this).also {
                webView = it
                it.settings.javaScriptEnabled = true
                it.settings.domStorageEnabled = true
                it.webViewClient = WebViewClient()
                it.loadUrl(spotUrl(spot))
            }
            else -> PanoramaView(this).also {
                panoramaView = it
                // A null or empty panoId falls back to the coordinates, which are passed longitude
                // first; otherwise the panorama is looked up by its id.
                if (spot.panoId.isNullOrEmpty()) it.setPanorama(spot.longitude, spot.latitude) else it.setPanorama(spot.panoId)
            }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(toolbar, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
            // Height 0 with weight 1 lets the content fill all the space below the wrap-content
            // toolbar.
            addView(content, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        })
        // The toolbar becomes the action bar only once it is in the layout; its up arrow then
        // reaches onSupportNavigateUp.
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The title is used first and the name second; if both are null, no title is shown.
        title = spot.title ?: spot.name
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun onResume() {
        super.onResume()
        panoramaView?.onResume()
        webView?.onResume()
    }

    override fun onPause() {
        // The views are paused before super.onPause, the reverse of the order in onResume.
        panoramaView?.onPause()
        webView?.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        // Each view is released before the activity ends; the null-safe calls skip the view that
        // was never created.
        panoramaView?.destroy()
        webView?.destroy()
        super.onDestroy()
    }

    companion object Launcher {
        const val KEY_SCENIC = "scenicSpot"

        /**
         * The page a web spot shows: its url; a Google spot without one (as PanoramaUtils builds it)
         * is Google's street view at its position.
         */
        @JvmStatic
        fun spotUrl(spot: ScenicSpot): String =
            if (spot.openType == OpenTypeEnum.GOOGLE && spot.url.isNullOrEmpty()) {
                "https://www.google.com/maps/@?api=1&map_action=pano&viewpoint=${spot.latitude},${spot.longitude}"
            } else {
                // A non-Google spot, or a Google spot that has a url, loads that url; a null url
                // loads an empty string.
                spot.url ?: ""
            }

        @JvmStatic
        fun start(spot: ScenicSpot) {
            // The spot travels as a JSON string under KEY_SCENIC, the same key onCreate reads
            // back.
            ActivityUtils.startActivity(bundleOf(KEY_SCENIC to JsonUtils.toJson(spot)), PanoramaActivity::class.java)
        }

        @JvmStatic
        fun showSpot(spot: ScenicSpot) = start(spot)

        /** The Baidu street panorama at the point. */
        @JvmStatic
        fun openPanorama(lat: Double, lng: Double, title: String) =
            start(ScenicSpot().setTitle(title).setName(title).setLatitude(lat).setLongitude(lng))
    }
}
