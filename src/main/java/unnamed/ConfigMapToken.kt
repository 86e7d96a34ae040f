package unnamed

import com.google.gson.reflect.TypeToken

/**
 * The type of the stored server config, a map of strings.
 */
class ConfigMapToken : TypeToken<Map<String, String>>()
