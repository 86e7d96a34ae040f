/*
 * Maps each request path to an asset name and returns that asset's whole content with a MIME type
 * taken from its extension, or a plain-text 404.
 */
package unnamed

import com.blankj.utilcode.util.Utils
import fi.iki.elonen.NanoHTTPD
import java.io.IOException

/**
 * The embedded map server: serves the web globe (index.html and its files) from the app's assets
 * on 127.0.0.1:port; "/" is index.html. start() throws IOException when the port cannot be bound.
 */
class MapServer(port: Int) : NanoHTTPD("127.0.0.1", port) {
    // Taken on the caller's thread: the request threads have no Looper for Utils to start on.
    private val assets = Utils.getApp().assets

    override fun serve(session: IHTTPSession): Response {
        // Example: "/" becomes "" and then index.html; "/js/app.js" becomes js/app.js.
        val path = session.uri.trimStart('/').ifEmpty { "index.html" }
        return try {
            // The asset is read fully into memory so its exact length can be sent with the
            // response.
            val bytes = assets.open(path).use { it.readBytes() }
            newFixedLengthResponse(Response.Status.OK, getMimeTypeForFile(path), bytes.inputStream(), bytes.size.toLong())
        } catch (e: IOException) {
            // Any IOException, a missing asset included, becomes a 404 naming the path.
            newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "Not Found: $path")
        }
    }
}
