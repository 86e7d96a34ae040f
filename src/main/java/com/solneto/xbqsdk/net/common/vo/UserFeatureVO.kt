package com.solneto.xbqsdk.net.common.vo

import androidx.annotation.Keep

/**
 * A feature the user owns; expireTime (ms) null means it never expires.
 */
@Keep
class UserFeatureVO(val feature: String = "", val expireTime: Long? = null)
