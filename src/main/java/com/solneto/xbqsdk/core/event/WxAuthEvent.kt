/*
 * An immutable authorization result; @Keep stops code shrinking from removing or renaming it.
 */
package com.solneto.xbqsdk.core.event

import androidx.annotation.Keep

@Keep
class WxAuthEvent(
    val success: Boolean,
    val errMessage: String? = null,
    val code: String,
    val state: String,
)
