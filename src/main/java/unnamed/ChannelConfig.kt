package unnamed

import android.content.Context
import android.content.pm.PackageManager
import com.blankj.utilcode.util.Utils

/** The manifest meta-data of the app (channel, keys, map type...); "" when a key is missing. */
object ChannelConfig {
    @JvmStatic
    fun getChannel(key: String): String = Utils.getApp().readMetaData(key) ?: ""

    @JvmStatic
    fun getMetaValue(key: String): String = getChannel(key)

    @JvmStatic
    fun get(key: String): String = getChannel(key)
}

/** A manifest meta-data value as text, or null when the key is missing. */
fun Context.readMetaData(key: String): String? =
    packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData?.get(key)?.toString()
