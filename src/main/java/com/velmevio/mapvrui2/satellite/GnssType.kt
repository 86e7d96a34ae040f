/*
 * Names the SBAS augmentation system for a satellite id; ids not listed, including any non-SBAS
 * id, give UNKNOWN.
 */
package com.velmevio.mapvrui2.satellite

/**
 * 卫星系统类型
 */
object GnssType {

    /**
     * The augmentation system of an SBAS satellite, by its PRN (GnssStatus svid 120-158).
     */
    @JvmStatic
    fun getSbasType(svid: Int): String = when (svid) {
        131, 133, 135, 138 -> "WAAS"
        120, 123, 124, 126, 136 -> "EGNOS"
        127, 128, 132 -> "GAGAN"
        130, 143, 144 -> "BDSBAS"
        129, 137 -> "MSAS"
        125, 140, 141 -> "SDCM"
        else -> "UNKNOWN"
    }
}
