/*
 * Holds one place from the overseas suggestion reply and turns it into the app's PoiBean. Null
 * text fields become empty strings, a missing location becomes 0.0, 0.0, and isWorld is always
 * set.
 */
package com.solneto.xbqpanorama.bdsearch

import com.solneto.xbqpanorama.PoiBean

/**
 * One place of Baidu's overseas place suggestion.
 */
class BaiduWorldPoiBean(
    val name: String? = null,
    val address: String? = null,
    val uid: String? = null,
    val location: Location? = null,
) {
    class Location(val lat: Double = 0.0, val lng: Double = 0.0)

    /** The place as the app's PoiBean, marked as abroad. */
    fun toPoiInfo(): PoiBean = PoiBean().also {
        it.name = name ?: ""
        it.address = address ?: ""
        it.uid = uid ?: ""
        it.latitude = location?.lat ?: 0.0
        it.longitude = location?.lng ?: 0.0
        it.isWorld = true
    }
}
