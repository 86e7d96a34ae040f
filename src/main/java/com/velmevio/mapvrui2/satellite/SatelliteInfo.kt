/*
 * Holds one satellite's sky position, signal strength and fix flags as mutable fields; the
 * secondary constructor maps the legacy arguments onto the primary one, passing snr as cn0DbHz.
 */
package com.velmevio.mapvrui2.satellite

import android.location.GnssStatus

/**
 * 卫星信息：一颗卫星在一次状态回调里的数据
 */
class SatelliteInfo(
    var svid: Int,
    var type: Int,
    var elevationDegrees: Float,
    var azimuthDegrees: Float,
    var cn0DbHz: Float,
    var hasAlmanacData: Boolean,
    var hasEphemerisData: Boolean,
    var usedInFix: Boolean
) {
    /**
     * Neither constructor sets this or sbasType, so both keep these defaults until assigned
     * afterwards.
     */
    var carrierFrequencyHz = 0f
    var sbasType = "UNKNOWN"

    /**
     * The legacy GpsStatus form: PRN and SNR, no constellation type.
     */
    constructor(
        prn: Int, snr: Float, elevation: Float, azimuth: Float,
        usedInFix: Boolean, hasAlmanac: Boolean, hasEphemeris: Boolean
    ) : this(prn, GnssStatus.CONSTELLATION_UNKNOWN, elevation, azimuth, snr, hasAlmanac, hasEphemeris, usedInFix)
}
