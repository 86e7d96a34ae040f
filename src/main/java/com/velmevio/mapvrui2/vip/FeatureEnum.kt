/*
 * A single VIP feature, whose name is passed to hasMapVrAccess's access check.
 */
package com.velmevio.mapvrui2.vip

/**
 * 需要会员的功能
 */
enum class FeatureEnum {
    MAP_VR;

    var desc: String = "街景会员"

    fun withDesc(desc: String): FeatureEnum = this.apply { this.desc = desc }
}
