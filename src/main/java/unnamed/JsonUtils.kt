package unnamed

import com.google.gson.Gson

/**
 * The app's one Gson, for JSON kept in preferences and read from the web.
 */
object JsonUtils {
    private val gson = Gson()

    @JvmStatic
    fun getGson(): Gson = gson

    @JvmStatic
    fun toJson(value: Any?): String = gson.toJson(value)

    @JvmStatic
    fun <T> fromJson(clazz: Class<T>, json: String): T = gson.fromJson(json, clazz)
}
