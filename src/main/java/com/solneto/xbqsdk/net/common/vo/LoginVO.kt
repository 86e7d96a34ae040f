/*
 * Holds the user fields the server returns, with empty defaults, and decides whether one owned
 * feature grants an asked one.
 */
package com.solneto.xbqsdk.net.common.vo

import androidx.annotation.Keep

/**
 * The logged-in user as the server sends it on login and with the member info: the token that
 * later calls carry, and the features the paid orders gave.
 */
@Keep
class LoginVO(
    val userName: String = "",
    val token: String = "",
    val features: List<UserFeatureVO> = emptyList()
) {
    /**
     * For example, an owned ALL with a null expireTime matches every feature. An expireTime equal
     * to the current millisecond no longer matches, because the test is strict.
     */
    companion object {
        /**
         * The owned feature covers the asked one (same name, or ALL) and has not expired.
         */
        @JvmStatic
        fun matchesFeature(feature: String, owned: UserFeatureVO): Boolean =
            (owned.feature == feature || owned.feature == "ALL") &&
                (owned.expireTime == null || owned.expireTime > System.currentTimeMillis())
    }
}
