/*
 * A parsed suggestion reply whose status defaults to -1, so a reply without a status never counts
 * as success.
 */
package com.solneto.xbqpanorama.bdsearch

/**
 * The reply of Baidu's overseas place suggestion (place_abroad/v1/suggestion); status 0 is success.
 */
class BaiduWorldResult(
    val status: Int = -1,
    val message: String? = null,
    val result: List<BaiduWorldPoiBean> = emptyList(),
) {
    fun success(): Boolean = status == 0
}
