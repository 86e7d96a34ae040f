/*
 * A country with id, name and picimage, defaulting to zero and empty.
 */
package com.solneto.xbqsdk.net.mapvr.vo

import androidx.annotation.Keep

@Keep
class Country(val id: Long = 0, val name: String = "", val picimage: String = "")
