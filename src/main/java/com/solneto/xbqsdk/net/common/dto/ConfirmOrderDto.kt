/*
 * Request body for placing an order: sku, pay type, contact phone, client, BigDecimal amount and
 * an order attribute, all non-null.
 */
package com.solneto.xbqsdk.net.common.dto

import androidx.annotation.Keep
import com.solneto.xbqsdk.net.base.BaseDto
import com.solneto.xbqsdk.net.constants.PayTypeEnum
import java.math.BigDecimal

@Keep
class ConfirmOrderDto(
    val productSku: String,
    val payType: PayTypeEnum,
    val contactPhone: String,
    val payClient: String,
    val amount: BigDecimal,
    val orderAttr: String
) : BaseDto()
