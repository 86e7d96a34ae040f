/*
 * Renders a product's features as checkmarked lines joined by newlines, with the caller's
 * describer naming each feature; null features yield an empty string.
 */
package com.solneto.xbqsdk.net.common.vo

fun getProductFeatureStr(
    productVO: ProductVO,
    featureDescriber: (String) -> String
): String = productVO.productFeatures?.joinToString("\n") { pf ->
    val strBuilder = StringBuilder()
    strBuilder.append("✔ " + featureDescriber(pf.feature)) // 前面一个 checkmark✔
    if (pf.isLimitAmount) strBuilder.append(", ${pf.amountDesc}")
    if (pf.isLimitExpireTime)
        strBuilder.append("，有效期${pf.expireLength}${pf.expireUnit.desc}")
    strBuilder.toString()
} ?: ""
