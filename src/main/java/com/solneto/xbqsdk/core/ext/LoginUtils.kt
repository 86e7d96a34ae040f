package com.solneto.xbqsdk.core.ext

import androidx.fragment.app.Fragment
import unnamed.checkLogin

/** Logs in first when needed, then ensures the feature (ensureFeature: the VIP page or a trial). */
fun requireLogin(callback: () -> Unit, where: String, fragment: Fragment) {
    checkLogin(fragment) { ensureFeature(callback, where, fragment) }
}
