/*
 * Robolectric runs this as the application: it sets up the host as this machine is, then hands
 * over to MapApp. The shadows are set before super.onCreate() so MapApp's start-up sees no network
 * and a signed package.
 */
package com.velmevio.mapvrui2

import android.content.pm.Signature
import android.content.pm.SigningInfo
import android.net.ConnectivityManager
import org.robolectric.Shadows.shadowOf

/**
 * The host as this machine is, for every run of the app under Robolectric, the start and the tests alike:
 * Robolectric takes "Test" + the manifest's application class in its place. MapApp runs unchanged; before it,
 * the host reports no active network (this machine has no internet) and gives the package a signing
 * certificate, as an install does.
 */
class TestMapApp : MapApp() {
    override fun onCreate() {
        // Both the active network and the default network are reported as missing, so a check on
        // either one finds no connection.
        shadowOf(getSystemService(ConnectivityManager::class.java)).apply {
            setActiveNetworkInfo(null)
            setDefaultNetworkActive(false)
        }
        // The certificate is read from the test classpath; the !! fails at start-up when the
        // resource is missing.
        val certificate = javaClass.getResourceAsStream("/host-signing.der")!!.use { it.readBytes() }
        shadowOf(packageManager).getInternalMutablePackageInfo(packageName).signingInfo =
            SigningInfo().also { shadowOf(it).setSignatures(arrayOf(Signature(certificate))) }
        super.onCreate()
    }
}
