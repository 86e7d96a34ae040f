/*
 * Returns the manifest meta-data string for a key through the Context extension readMetaData.
 */
package unnamed

import android.content.Context

object UmUtil {
    /** The Umeng key or channel from the manifest meta-data, null when missing. */
    @JvmStatic
    fun getMetaValue(context: Context, key: String): String? = context.readMetaData(key)
}
