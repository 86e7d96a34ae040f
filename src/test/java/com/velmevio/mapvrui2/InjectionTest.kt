package com.velmevio.mapvrui2

import backend.BackendServer
import com.solneto.xbqsdk.XbqSdk
import com.velmevio.mapvrui2.ui.MainActivity
import com.velmevio.mapvrui2.ui.MeFragment
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The app's screens get their @Inject fields from MapApp's components: activity, then fragment. */
@RunWith(RobolectricTestRunner::class)
class InjectionTest {
    @Test
    fun welcomeAndMeGetTheAppsUserRepository() {
        val server = BackendServer.start(0)
        XbqSdk.serverUrl = server.baseUrl()
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        assertTrue(welcome.application is MapApp)
        assertSame(welcome.application, XbqSdk.app)
        assertNotNull(welcome.userRepository)

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val me = MeFragment()
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, me).commitNow()
        // One UserRepository for the app: the fragment's comes through its activity's component.
        assertSame(welcome.userRepository, me.userRepository)
        server.stop()
    }
}
