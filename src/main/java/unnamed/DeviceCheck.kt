package unnamed

import com.solneto.xbqsdk.net.common.vo.LoginVO
import com.solneto.xbqsdk.net.constants.SysConfigEnum

/**
 * What this device may do: the server config, the logged-in user and the VIP checks on the member
 * info stored with the user. The user and the member info are one LoginVO in one store; nothing
 * here grants a feature the stored member info does not hold.
 */
object DeviceCheck {
    const val SP_NAME = "xbq_config"
    const val KEY_CONFIGS = "configs"
    const val PREF_NAME = "xbq_user"
    const val USER_KEY = "login_vo"
    const val memberSpName = PREF_NAME
    const val memberInfoKey = USER_KEY

    /** The server config as the last initData stored it (key to value). */
    private fun configs(): Map<String, String> {
        val json = SpUtils.getInstance(SP_NAME).getString(KEY_CONFIGS, null) ?: return emptyMap()
        return JsonUtils.getGson().fromJson(json, ConfigMapToken().type)
    }

    @JvmStatic
    fun getString(key: String, def: String): String = configs()[key] ?: def

    @JvmStatic
    fun getParam(key: String, def: String): String = getString(key, def)

    @JvmStatic
    fun getSetting(key: String, def: String): String = getString(key, def)

    @JvmStatic
    fun getString(key: SysConfigEnum): String = getString(key.name, "")

    @JvmStatic
    fun getSysConfig(key: SysConfigEnum): String = getString(key)

    @JvmStatic
    fun getConfigValue(key: SysConfigEnum): String = getString(key)

    @JvmStatic
    fun getBoolean(key: SysConfigEnum): Boolean = getString(key).toBoolean()

    /** The stored user, null when logged out. */
    @JvmStatic
    fun currentUser(): LoginVO? =
        SpUtils.getInstance(PREF_NAME).getString(USER_KEY, null)?.let { JsonUtils.fromJson(LoginVO::class.java, it) }

    @JvmStatic
    fun isLogin(): Boolean = currentUser() != null

    @JvmStatic
    fun isLoggedIn(): Boolean = isLogin()

    @JvmStatic
    fun logout() {
        SpUtils.getInstance(PREF_NAME).remove2(USER_KEY)
        DsAppInfoSpHelper.loginState.set(false)
    }

    @JvmStatic
    fun hasFeature(feature: String): Boolean =
        currentUser()?.features?.any { LoginVO.matchesFeature(feature, it) } ?: false

    /** Every feature: the member info holds ALL. */
    @JvmStatic
    fun hasFullAccess(): Boolean = hasFeature("ALL")

    @JvmStatic
    fun checkAccess(feature: String): Boolean = hasFeature(feature)

    @JvmStatic
    fun useDeviceApi(): Boolean = hasFullAccess()

    @JvmStatic
    fun hasVipAccess(): Boolean = hasFeature("MAP_VR")

    /** Content is free for this user: no VIP marks are shown. */
    @JvmStatic
    fun isFree(): Boolean = hasVipAccess()

    /** The channel is under review: street-view features stay hidden unless the config lifts it. */
    @JvmStatic
    fun isRestricted(): Boolean = getString("mapvr_restricted", "true").toBoolean()

    @JvmStatic
    fun isGoogleRestricted(): Boolean = getString("mapvr_google_restricted", "true").toBoolean()

    @JvmStatic
    fun shouldHideStreetScape(): Boolean = isRestricted()
}
