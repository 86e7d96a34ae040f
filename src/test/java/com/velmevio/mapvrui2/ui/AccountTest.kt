/*
 * Drives the account screens end to end under Robolectric against a BackendServer on a free port.
 * Each test types into real activities' bindings, taps their buttons, and runs the main looper
 * until the server's reply shows: as on-screen text, a toast, a finished activity or DeviceCheck's
 * current user. Results between screens are passed by hand: nextStarted takes the intent a screen
 * launched, start opens it, and receiveResult hands the outcome back to the caller. Every activity
 * built through start is kept in controllers, so stopServer can tear it down, log out and stop the
 * server, and the next test starts logged out.
 */
package com.velmevio.mapvrui2.ui

import android.app.Activity
import unnamed.SpUtils
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import backend.BackendServer
import com.blankj.utilcode.util.Utils
import com.kongzue.dialogx.DialogX
import com.solneto.xbqsdk.XbqSdk
import com.solneto.xbqsdk.component.bottombar.XbqBottomBar
import com.solneto.xbqsdk.core.event.WxAuthEvent
import com.solneto.xbqsdk.core.ui.account.XbqLoginActivity
import com.solneto.xbqsdk.core.ui.account.XbqLoginFragment
import com.solneto.xbqsdk.core.ui.account.XbqRegisterFragment
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import unnamed.CommonApi
import unnamed.DeviceCheck
import unnamed.UserRepository

/**
 * The Me tab and the account: log in, register, log out, delete, and the SDK's login screen with
 * its WeChat path, against the running stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    /**
     * Replaced in every test; start(0) lets the system choose the port, so the URL is read from
     * baseUrl after the start.
     */
    private lateinit var server: BackendServer
    /**
     * Every activity this test has built, so that stopServer can take each one down; otherwise
     * screens from one test would still be alive in the next.
     */
    private val controllers = mutableListOf<ActivityController<*>>()

    @Before
    fun startServer() {
        // This must run before initData and before the first screen, so no session or setting from
        // an earlier test is read.
        SpUtils.cache.clear() // its instances hold the previous test's preferences
        // Port 0 gives a free port; the SDK's server URL is then set from baseUrl, so every client
        // request in this test goes to this instance.
        server = BackendServer.start(0)
        XbqSdk.serverUrl = server.baseUrl()
        // As utilcode's own start-up provider (not run under Robolectric) and the privacy consent do.
        Utils.init(RuntimeEnvironment.getApplication())
        DialogX.init(RuntimeEnvironment.getApplication())
        // Loads the server's config through the same repository the app uses. It blocks, so the
        // config is in place before the first activity is built.
        runBlocking { UserRepository(CommonApi.get()).initData() }
    }

    @After
    fun stopServer() {
        // Each activity is led down through pause, stop and destroy, the order Android requires
        // from the resumed state that setup leaves it in.
        controllers.forEach { it.pause().stop().destroy() }
        // The session lives in DeviceCheck, outside any activity, so it has to be cleared here or
        // a login would carry into the next test.
        DeviceCheck.logout()
        server.stop()
    }

    @Test
    fun meLogsInThroughTheLoginPageAndShowsTheUser() {
        // Registering through the API leaves no session, as the logged-out name checked just below
        // shows, so the test covers only the login page's own work.
        register("walker", "secret1")
        val me = openMe()
        assertEquals("您还未登录", me.binding.tvUserName.text.toString())
        assertEquals(View.VISIBLE, me.binding.btnLogin.visibility)
        assertEquals(View.GONE, me.binding.buyVipPanel.visibility)

        // The Me tab starts LoginActivity for a result. The intent taken here is later given back
        // as the request that receiveResult must match.
        me.binding.btnLogin.performClick()
        val request = nextStarted()
        val login = start(LoginActivity::class.java, request)
        // tap spaces the clicks past the page's repeat-tap guard. With both fields empty, the
        // user-name prompt comes first; after a name is entered, the password prompt comes next.
        tap(login.binding.btnLogin)
        waitFor { shows(login, "请输入用户名") }
        login.binding.etUserName.setText("walker")
        tap(login.binding.btnLogin)
        waitFor { shows(login, "请输入密码") }
        login.binding.etPassword.setText("wrong")
        tap(login.binding.btnLogin)
        // A wrong password reaches the server, and its refusal shows as page text while the page
        // stays open.
        waitFor { shows(login, "用户名或密码错误") }
        assertFalse(login.isFinishing)

        login.binding.etPassword.setText("secret1")
        tap(login.binding.btnLogin)
        waitFor { login.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        // Robolectric does not pass a finished activity's result back to its caller, so the OK is
        // handed to the Me tab's host by hand, with the same request intent.
        shadowOf(me.requireActivity()).receiveResult(request, Activity.RESULT_OK, null)
        idle()
        assertEquals("walker", me.binding.tvUserName.text.toString())
        // A plain account: the description shows the non-member text, and the buy panel appears
        // only once someone is logged in.
        assertEquals("普通用户", me.binding.tvVipDesc.text.toString())
        assertEquals(View.GONE, me.binding.btnLogin.visibility)
        assertEquals(View.VISIBLE, me.binding.buyVipPanel.visibility)
    }

    @Test
    fun registerRefusesAMismatchAndAGoodOneLogsIn() {
        // An empty intent is enough, because start sets the class.
        val login = start(LoginActivity::class.java, Intent())
        login.binding.btnGoRegister.performClick()
        val request = nextStarted()
        val register = start(RegisterActivity::class.java, request)
        register.binding.etUserName.setText("rover")
        register.binding.etPassword.setText("secret1")
        register.binding.etPasswordConfirm.setText("secret2")
        register.binding.btnRegister.performClick()
        // A confirmation that differs from the password is refused with a message, and the page
        // stays open.
        waitFor { shows(register, "两次输入的密码不一致") }
        assertFalse(register.isFinishing)

        register.binding.etPasswordConfirm.setText("secret1")
        register.binding.btnRegister.performClick()
        waitFor { register.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(register).resultCode)
        // A successful registration here also logs in: the session's user is the new name.
        assertEquals("rover", DeviceCheck.currentUser()!!.userName)
        // The login page beneath closes too.
        shadowOf(login).receiveResult(request, Activity.RESULT_OK, null)
        // An OK result handed to the login page beneath is enough to finish it, so one good
        // registration closes both pages.
        assertTrue(login.isFinishing)
    }

    @Test
    fun logOutReturnsMeToLoggedOut() {
        // logIn ignores the registration result, so it works whether or not the name already
        // exists.
        logIn("walker", "secret1")
        val me = openMe()
        assertEquals("walker", me.binding.tvUserName.text.toString())
        // No wait is needed here: the tab's views have already changed when performClick returns.
        me.binding.btnExitLogin.performClick()
        assertEquals("您还未登录", me.binding.tvUserName.text.toString())
        assertEquals(View.VISIBLE, me.binding.btnLogin.visibility)
        assertEquals(View.GONE, me.binding.btnExitLogin.visibility)
        assertEquals(View.GONE, me.binding.buyVipPanel.visibility)
    }

    @Test
    fun deleteKeepsTheDialogOnAWrongPasswordAndDeletesWithTheRightOne() {
        logIn("walker", "secret1")
        val me = openMe()
        val host = me.requireActivity()
        // The delete button opens a dialog with a password field. That field is found as the last
        // shown EditText in the host's view tree, because views added later come later in the
        // depth-first list.
        me.binding.btnDeleteUser.performClick()
        val input = waitFor { views(host).filterIsInstance<EditText>().lastOrNull { it.isShown } }
        input.setText("wrong")
        // The confirm button has no binding, so it is looked up by its label, 注销, before each
        // click.
        views(host).first { it is TextView && it.text.toString() == "注销" }.performClick()
        waitFor { shows(host, "密码错误") }
        // A wrong password leaves the dialog attached and the session alive, so the user can retry
        // in the same dialog.
        assertTrue(input.isAttachedToWindow)
        assertTrue(DeviceCheck.isLoggedIn())

        input.setText("secret1")
        views(host).first { it is TextView && it.text.toString() == "注销" }.performClick()
        waitFor { shows(host, "帐号注销成功") }
        assertEquals("您还未登录", me.binding.tvUserName.text.toString())
        // The account is gone on the server as well: logging in with its old password now fails.
        assertFalse(runBlocking { UserRepository(CommonApi.get()).login("walker", "secret1") }.success())
    }

    @Test
    fun sdkLoginScreenNeedsTheAgreementAndRegistersIntoALogin() {
        register("walker", "secret1")
        // Only the can-return-back flag is set. The login fragment is then found among the pager's
        // fragments once it has been attached.
        val activity = start(XbqLoginActivity::class.java, Intent().putExtra(XbqLoginActivity.EXTRA_CAN_RETURN_BACK, true))
        val login = waitFor { activity.supportFragmentManager.fragments.filterIsInstance<XbqLoginFragment>().firstOrNull() }
        login.binding.etUserName.setText("walker")
        login.binding.etPassword.setText("wrong")
        // Even with both fields filled, the login button stays disabled until the agreement box is
        // ticked.
        assertFalse(login.binding.loginButton.isEnabled)
        login.binding.ckbReadPrivacyAlready.isChecked = true
        login.binding.loginButton.performClick()
        // This screen reports the refusal as a toast rather than page text, so toasted checks for
        // it.
        waitFor { toasted("用户名或密码错误") }
        assertFalse(activity.isFinishing)

        login.binding.goRegisterButton.performClick()
        // The register link turns the pager to item 1, and the login link turns it back to 0.
        assertEquals(1, activity.binding.vp.currentItem)
        val register = waitFor { activity.supportFragmentManager.fragments.filterIsInstance<XbqRegisterFragment>().firstOrNull() }
        register.binding.etUserName.setText("rover")
        register.binding.etPassword.setText("secret1")
        register.binding.etPasswordConfirm.setText("secret2")
        register.binding.ckbReadPrivacyAlready.isChecked = true
        // With the passwords not matching, registration stays disabled even though the box is
        // ticked.
        assertFalse(register.binding.btnRegister.isEnabled)
        register.binding.goLoginButton.performClick()
        assertEquals(0, activity.binding.vp.currentItem)

        // The test returns to the register page by setting the pager directly; a matching
        // confirmation then enables the register button.
        activity.binding.vp.currentItem = 1
        register.binding.etPasswordConfirm.setText("secret1")
        register.binding.btnRegister.performClick()
        waitFor { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // Registering on this screen logs the new user in and finishes the screen with OK.
        assertEquals("rover", DeviceCheck.currentUser()!!.userName)
    }

    @Test
    fun aWeChatAuthAnswerLogsInThroughWxLogin() {
        val activity = start(
            XbqLoginActivity::class.java,
            Intent().putExtra(XbqLoginActivity.EXTRA_SHOW_OTHER_LOGIN_TYPE, true)
        )
        // What WXEntryActivity posts when WeChat answers the auth request; under Robolectric no WeChat app answers.
        EventBus.getDefault().post(WxAuthEvent(true, null, "wx-code-1", "wxlogin"))
        waitFor { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The code in the event reaches the server's WeChat login, and the user is named after
        // that code: wx-code-1 gives wx_wx-code-1.
        assertEquals("wx_wx-code-1", DeviceCheck.currentUser()!!.userName)
    }

    /**
     * This blocks until the server answers and fails the test if the registration is refused, so
     * callers can count on the account existing.
     */
    private fun register(name: String, password: String) = runBlocking {
        assertTrue(UserRepository(CommonApi.get()).register(name, password).success())
    }

    /**
     * The registration result is ignored, so a name that is already taken still works; only the
     * login has to succeed.
     */
    private fun logIn(name: String, password: String) = runBlocking {
        val users = UserRepository(CommonApi.get())
        users.register(name, password)
        assertTrue(users.login(name, password).success())
    }

    /** The 我的 tab of MainActivity, as a user opens it. */
    private fun openMe(): MeFragment {
        val main = start(MainActivity::class.java, Intent())
        // Each bar item carries its ItemBean as its tag, so the tab is picked by that title rather
        // than by position.
        main.binding.tab.children.first { (it.tag as XbqBottomBar.ItemBean).title == "我的" }.performClick()
        // The fragment counts only once it is resumed, and it may reach that state only after the
        // looper has run, so the lookup is polled.
        return waitFor { main.supportFragmentManager.fragments.filterIsInstance<MeFragment>().firstOrNull()?.takeIf { it.isResumed } }
    }

    private fun <A : Activity> start(cls: Class<A>, intent: Intent): A {
        // setClass makes any intent open cls, including one taken from nextStarted. setup then
        // takes the activity through create, start and resume.
        val controller = Robolectric.buildActivity(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls)).setup()
        controllers += controller
        // One idle runs the tasks that setup posted to the main looper.
        idle()
        return controller.get()
    }

    /** A tap past the screens' 300 ms guard against repeated taps. */
    private fun tap(view: View) {
        // 310 ms clears the 300 ms guard with a 10 ms margin to spare.
        Thread.sleep(310)
        view.performClick()
    }

    private fun views(activity: Activity): List<View> = views(activity.window.decorView)

    /**
     * The walk is depth-first with each parent before its children, so for the view tree root → [a
     * → [c], b] the list is root, a, c, b.
     */
    private fun views(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()

    /**
     * Only views that are shown count, so text left in a hidden view does not match.
     */
    private fun shows(activity: Activity, text: String) =
        views(activity).any { it is TextView && it.isShown && it.text.toString() == text }

    /** A toast (utilcode's ToastUtils shows its text in a view of its own) with [text]. */
    private fun toasted(text: String) = ShadowToast.showedToast(text) ||
        shadowOf(RuntimeEnvironment.getApplication()).shownToasts.any { toast ->
            toast.view?.let { views(it) }.orEmpty().any { it is TextView && it.text.toString() == text }
        }

    /**
     * Each call uses up one started intent. It waits because the start may come only after a
     * server reply.
     */
    private fun nextStarted(): Intent = waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }

    /**
     * This runs only the tasks already due on the paused main looper; it does not move the
     * looper's clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [value] gives something other than null or false (the server answers on its own threads). */
    private fun <T> waitFor(value: () -> T?): T {
        // The 10 s deadline is wall-clock time, because the server's threads run in real time.
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            idle()
            val v = value()
            // A condition returns true and a lookup returns the object it found. Null or false
            // means "not yet" and the loop goes round again.
            if (v != null && v != false) return v
            // When the deadline passes, check throws IllegalStateException with "timed out" and
            // the test fails.
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }
}
