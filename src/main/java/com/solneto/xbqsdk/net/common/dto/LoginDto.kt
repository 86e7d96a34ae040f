package com.solneto.xbqsdk.net.common.dto

import androidx.annotation.Keep
import com.solneto.xbqsdk.net.base.BaseDto

/**
 * User name and password, for login, register and account deletion.
 */
@Keep
class LoginDto(val userName: String, val password: String) : BaseDto()
