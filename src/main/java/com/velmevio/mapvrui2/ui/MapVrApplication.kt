package com.velmevio.mapvrui2.ui

import unnamed.DeviceCheck

/** App-wide state the street-view search asks for. */
object MapVrApplication {
    /** No user is logged in. */
    @JvmStatic
    fun noLogin(): Boolean = !DeviceCheck.isLoggedIn()
}
