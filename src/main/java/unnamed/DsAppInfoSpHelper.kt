package unnamed

import com.solneto.xbqsdk.net.common.vo.LoginVO
import com.solneto.xbqsdk.net.constants.SysConfigEnum
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Writes the login into DeviceCheck's store and reads the server config through it.
 */
object DsAppInfoSpHelper {
    @JvmField
    val loginState = AtomicBoolean(false)

    @JvmStatic
    fun sysConfigStr(key: SysConfigEnum): String = DeviceCheck.getString(key)

    @JvmStatic
    fun saveLoginData(login: LoginVO) {
        SpUtils.getInstance(DeviceCheck.PREF_NAME).putString2(DeviceCheck.USER_KEY, JsonUtils.toJson(login), true)
    }

    /** How the user logged in (password or WeChat). */
    @JvmStatic
    fun saveUserNameType(type: String) {
        SpUtils.getInstance(DeviceCheck.PREF_NAME).putString2("user_name_type", type, true)
    }
}
