package unnamed

import android.webkit.JavascriptInterface

/**
 * The globe page's JavaScript bridge, added to the web view under the name `xbqsdk`: each call the
 * page makes goes on to the listener (the page calls from the web view's own thread).
 */
class JsInterface(private val listener: MapListener) {

    interface MapListener {
        fun getCenterLatLongitude(longitude: Double, latitude: Double)
        fun showPanorama(longitude: Double, latitude: Double)
        fun showVipDialog()
        fun getLevel(zoom: Int)
    }

    /** The view's centre changed. */
    @JavascriptInterface
    fun getCenterLatLongitude(longitude: Double, latitude: Double) = listener.getCenterLatLongitude(longitude, latitude)

    /** A point was picked for its street view. */
    @JavascriptInterface
    fun showPanorama(longitude: Double, latitude: Double) = listener.showPanorama(longitude, latitude)

    /** The page asks for the VIP dialog. */
    @JavascriptInterface
    fun showVipDialog() = listener.showVipDialog()

    /** The view's zoom level changed. */
    @JavascriptInterface
    fun getLevel(zoom: Int) = listener.getLevel(zoom)
}
