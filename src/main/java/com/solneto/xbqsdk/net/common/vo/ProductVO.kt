/*
 * Describes the sellable products and the features they grant, with a default for every field.
 */
package com.solneto.xbqsdk.net.common.vo

import androidx.annotation.Keep
import java.math.BigDecimal

/**
 * As a data class it is compared field by field, which is how the VIP adapter finds and marks the
 * selected row.
 */
@Keep
data class ProductVO(
    val sku: String = "",
    val name: String = "",
    val description: String = "",
    val price: BigDecimal = BigDecimal.ZERO,
    val oldPrice: BigDecimal = BigDecimal.ZERO,
    val productFeatures: List<ProductFeatureVO>? = null
)

/**
 * What buying a product gives: a feature, maybe limited in amount or in time.
 */
@Keep
data class ProductFeatureVO(
    val feature: String = "",
    val isLimitAmount: Boolean = false,
    val amountDesc: String = "",
    val isLimitExpireTime: Boolean = false,
    val expireLength: Int = 0,
    val expireUnit: ExpireUnitEnum = ExpireUnitEnum.DAY
)

/**
 * desc is each unit's display text.
 */
enum class ExpireUnitEnum(val desc: String) { DAY("天"), MONTH("个月"), YEAR("年") }
