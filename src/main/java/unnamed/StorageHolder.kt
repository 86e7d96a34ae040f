/*
 * One Repository loads its whole map from a single JSON string under the key data on the first
 * ensureLoaded, and save writes the whole map back. Callers must load before they read or change
 * cache.
 */
package unnamed

/**
 * A small key-value store kept in preferences (the free-trial counters).
 */
object StorageHolder {
    @JvmField
    val repository = Repository("xbq_storage")

    class Repository(private val name: String) {
        val cache: MutableMap<String, Any> = HashMap()
        private var loaded = false

        @Synchronized
        fun ensureLoaded() {
            if (loaded) return
            SpUtils.getInstance(name).getString("data", null)?.let {
                cache.putAll(JsonUtils.getGson().fromJson<Map<String, Any>>(it, MapToken().type))
            }
            // Set even when nothing was stored, so an empty store is not read again.
            loaded = true
        }

        @Synchronized
        fun save() {
            SpUtils.getInstance(name).putString2("data", JsonUtils.toJson(cache), true)
        }
    }

    private class MapToken : com.google.gson.reflect.TypeToken<Map<String, Any>>()
}
