/*
 * Request body carrying an app id and a code, both non-null.
 */
package com.solneto.xbqsdk.net.common.dto

import androidx.annotation.Keep
import com.solneto.xbqsdk.net.base.BaseDto

@Keep
class AppWxLoginDto(val appId: String, val code: String) : BaseDto()
