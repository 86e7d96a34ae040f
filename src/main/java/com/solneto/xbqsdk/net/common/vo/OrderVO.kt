/*
 * An order number with its pay status, which defaults to NOTPAY.
 */
package com.solneto.xbqsdk.net.common.vo

import androidx.annotation.Keep
import com.solneto.xbqsdk.net.constants.PayStatusEnum

@Keep
class OrderVO(val orderNo: String = "", val payStatus: PayStatusEnum = PayStatusEnum.NOTPAY)
