/*
 * Event payload carrying the port a server started on; @Keep preserves it through code shrinking.
 */
package com.velmevio.mapvrui2.event

import androidx.annotation.Keep

@Keep
data class ServerStartEvent(val port: Int)
