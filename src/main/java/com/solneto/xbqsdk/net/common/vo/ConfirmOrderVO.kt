package com.solneto.xbqsdk.net.common.vo

import androidx.annotation.Keep

/**
 * A placed order: its number and the text the payment app takes.
 */
@Keep
class ConfirmOrderVO(val orderNo: String = "", val payInfo: String = "")
