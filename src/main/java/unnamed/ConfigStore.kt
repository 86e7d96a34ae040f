package unnamed

/**
 * A value of the server config, "" when the server sent none.
 */
object ConfigStore {
    @JvmStatic
    fun getValue(key: String): String = DeviceCheck.getString(key, "")
}
