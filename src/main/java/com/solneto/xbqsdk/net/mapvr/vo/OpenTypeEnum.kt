package com.solneto.xbqsdk.net.mapvr.vo

/**
 * How a scenic spot opens: a Google street view at its position, or its url in a web page.
 */
enum class OpenTypeEnum { GOOGLE, URL }
