/*
 * Encodes text for URL query strings with the platform's URLEncoder.
 */
package unnamed

import java.net.URLEncoder

object TextUtils {
    /** URL-encodes as UTF-8 (a space becomes "+"). */
    @JvmStatic
    fun encode(text: String): String = URLEncoder.encode(text, "UTF-8")
}
