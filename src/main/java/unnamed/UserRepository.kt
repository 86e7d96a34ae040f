/*
 * Every network call goes through call, which turns an IOException or HttpException into a failed
 * response from the caller's fail lambda, so for those errors these methods return a failure
 * instead of throwing. Local state is changed before UserInfoChanged is posted, so listeners read
 * the new state.
 */
package unnamed

import com.solneto.xbqsdk.core.event.UserInfoChanged
import com.solneto.xbqsdk.net.base.ApiResponse
import com.solneto.xbqsdk.net.base.BaseDto
import com.solneto.xbqsdk.net.base.DataResponse
import com.solneto.xbqsdk.net.common.dto.LoginDto
import java.io.IOException
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import retrofit2.HttpException

/**
 * The account: server config at start, login, register, account deletion and the member info.
 * The logged-in LoginVO lives in DeviceCheck's store; every change posts UserInfoChanged.
 */
class UserRepository @Inject constructor(private val commonApi: CommonApi) {

    /** Fetches the server config into DeviceCheck's store; a failure keeps the stored one. */
    suspend fun initData(): ApiResponse {
        val resp = call({ commonApi.getSysConfig(BaseDto()) }, { DataResponse.fail(it) })
        if (resp.success()) {
            // The config is stored as one JSON string, so a later write to the same key replaces
            // it whole, as PanoramaActivityTest does.
            SpUtils.getInstance(DeviceCheck.SP_NAME).putString2(DeviceCheck.KEY_CONFIGS, JsonUtils.toJson(resp.data), true)
        }
        return resp
    }

    /** Refreshes the stored user from the member info; an expired token logs out. */
    suspend fun loadUser(): ApiResponse {
        // Checked locally first, so no request is sent without a login.
        if (!DeviceCheck.isLogin()) return ApiResponse.fail("未登录")
        val resp = call({ commonApi.getMemberInfo(BaseDto()) }, { DataResponse.fail(it) })
        if (resp.success()) {
            // The !! assumes that a successful response carries data; a success with null data
            // would throw here.
            DsAppInfoSpHelper.saveLoginData(resp.data!!)
            DsAppInfoSpHelper.loginState.set(true)
        } else if (resp.tokenExpired() || resp.loginInOtherPlace()) {
            DeviceCheck.logout()
        }
        // Posted on every outcome past the login check, failures included, so listeners always
        // refresh.
        EventBus.getDefault().post(UserInfoChanged())
        return resp
    }

    suspend fun login(userName: String, password: String): ApiResponse {
        val resp = call({ commonApi.login(LoginDto(userName, password)) }, { DataResponse.fail(it) })
        if (resp.success()) {
            DsAppInfoSpHelper.saveLoginData(resp.data!!)
            DsAppInfoSpHelper.saveUserNameType("USER_TYPE_PASSWORD")
            DsAppInfoSpHelper.loginState.set(true)
            EventBus.getDefault().post(UserInfoChanged())
        }
        return resp
    }

    /**
     * Only registers and stores nothing, so callers log in afterwards, as SettingsScreensTest
     * does.
     */
    suspend fun register(userName: String, password: String): ApiResponse =
        call({ commonApi.register(LoginDto(userName, password)) }, { ApiResponse.fail(it) })

    /** Deletes the logged-in account after the server has checked the password, then logs out. */
    suspend fun deleteAccount(password: String): ApiResponse {
        val user = DeviceCheck.currentUser() ?: return ApiResponse.fail("未登录")
        val resp = call({ commonApi.deleteAccount(LoginDto(user.userName, password)) }, { ApiResponse.fail(it) })
        if (resp.success()) {
            DeviceCheck.logout()
            EventBus.getDefault().post(UserInfoChanged())
        }
        return resp
    }

    /** A call that the network or the server failed gives a failed response with the reason. */
    private suspend fun <T : ApiResponse> call(request: suspend () -> T, fail: (String?) -> T): T =
        try {
            // The request runs inside the try, so exceptions thrown from the suspended call are
            // caught here.
            request()
        } catch (e: IOException) {
            fail(e.message)
        } catch (e: HttpException) {
            // message() is the HTTP status message of the response, not the exception's own
            // message.
            fail(e.message())
        }
}
