package com.solneto.xbqsdk.net.mapvr.vo

import androidx.annotation.Keep

/**
 * An item of a scenic spot's poster group.
 */
@Keep
class ScenicSpotPoster
