/*
 * Exercises the discover, VR and live tabs of MainActivity against a local BackendServer. Each
 * test opens a tab, waits for its list adapter to fill from the server, and checks the intents
 * that taps start. Paging is tested with failedLoadMore and then loadMore: one load-more runs
 * while the server is down, then the server restarts on the same port with its starting data. The
 * next load-more must then fetch the page the failed one missed. logIn registers and logs in a
 * user; for membership it also confirms an order, has the server mark it paid, and reloads the
 * user.
 */
package com.velmevio.mapvrui2.ui

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.blankj.utilcode.util.Utils
import com.kongzue.dialogx.DialogX
import com.solneto.xbqpanorama.PanoramaActivity
import com.solneto.xbqsdk.XbqSdk
import com.solneto.xbqsdk.component.bottombar.XbqBottomBar
import com.solneto.xbqsdk.net.common.dto.ConfirmOrderDto
import com.solneto.xbqsdk.net.constants.PayTypeEnum
import com.solneto.xbqsdk.net.mapvr.vo.ScenicSpot
import com.solneto.xbqsdk.net.mapvr.vo.VideoSourceVO
import com.velmevio.mapvrui2.adapter.StreetViewAdapter
import com.velmevio.mapvrui2.adapter.VideoListAdapter
import com.velmevio.mapvrui2.tap
import com.velmevio.tysdgqdt.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import java.net.URI
import java.math.BigDecimal
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import unnamed.CommonApi
import unnamed.DeviceCheck
import unnamed.UserRepository

/**
 * Discover, the countries, the street-view search, VR and live video, from MainActivity's tab bar,
 * against the running stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class DiscoverTest {
    /**
     * This is a var because failedLoadMore swaps in a server restarted on the same port.
     */
    private lateinit var server: BackendServer
    private val controllers = mutableListOf<ActivityController<*>>()

    @Before
    fun startServer() {
        server = BackendServer.start(0)
        XbqSdk.serverUrl = server.baseUrl()
        XbqSdk.xlyServerUrl = "xly/webcloud/"
        // As utilcode's own start-up provider (not run under Robolectric) and WelcomeActivity, once the privacy
        // policy is agreed to, do.
        Utils.init(RuntimeEnvironment.getApplication())
        DialogX.init(RuntimeEnvironment.getApplication())
        runBlocking { UserRepository(CommonApi.get()).initData() }
    }

    @After
    fun stopServer() {
        controllers.forEach { it.pause().stop().destroy() }
        DeviceCheck.logout()
        server.stop()
    }

    @Test
    fun countryChipsAndPickerOpenTheCountrysSpotsPageByPage() {
        val discover = openTab("发现").page<StreetViewFragment>()
        // Row 1 of the country chips is 西班牙, and its intent carries that name together with its
        // id, 2.
        click(discover.binding.countryList, 1)
        val chip = nextStarted()
        assertEquals(CountryStreetViewActivity::class.java.name, chip.component!!.className)
        assertEquals("西班牙", chip.getStringExtra("country"))
        assertEquals(2L, chip.getLongExtra("countryId", 0))

        discover.binding.btnMoreCountry.performClick()
        val picker = waitFor { discover.requireActivity().window.decorView.findViewById<RecyclerView>(R.id.intr_country) }
        // The picker lists 5 countries. Its first row, 中国, is opened next.
        assertEquals(5, picker.adapter!!.itemCount)
        click(picker, 0)
        val picked = nextStarted()
        assertEquals("中国", picked.getStringExtra("country"))

        val china = start(CountryStreetViewActivity::class.java, picked)
        // The title is the country's name followed by 街景.
        assertEquals("中国街景", china.binding.titleText.text.toString())
        val spots = china.binding.recyclerView.adapter as StreetViewAdapter
        waitFor { spots.data.size == 20 }
        failedLoadMore(china.binding.refreshLayout)
        loadMore(china.binding.refreshLayout)
        // The first page gives 20 rows, and the failed load-more adds none. The retry must ask for
        // the page that was missed, adding the last 5 for 25, all with countryId 1.
        waitFor { spots.data.size == 25 }
        assertTrue(spots.data.all { it.countryId == 1L })
    }

    @Test
    fun noCountryGivesATipAndCloses() {
        val activity = start(CountryStreetViewActivity::class.java, Intent())
        // With no country extra, the page closes itself during setup.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun worldSceneryPagesOnWithBadgesAndTheGate() {
        val discover = openTab("发现").page<StreetViewFragment>()
        val grid = discover.binding.recyclerview.adapter as StreetViewAdapter
        waitFor { grid.data.size == 20 }
        // The poster comes from the stand-in, under the image prefix that its config gives.
        waitFor { image(discover.binding.recyclerview, 0, R.id.jiejing_image) }
        failedLoadMore(discover.binding.refreshLayout)
        loadMore(discover.binding.refreshLayout)
        // The first page gives 20 rows and, after the failed attempt, the next page adds 12,
        // making 32.
        waitFor { grid.data.size == 32 }
        // 长城 is a VIP spot: a badge, and for a non-member the VIP hint instead of the panorama.
        assertEquals(View.VISIBLE, click(discover.binding.recyclerview, 1).findViewById<View>(R.id.vipLogo)!!.visibility)
        assertNotNull(waitFor { discover.requireActivity().window.decorView.findViewById<View>(R.id.btn_vip_hint_buy) })
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)

        logIn(member = true)
        // After the user becomes a member, the same row opens PanoramaActivity.
        click(discover.binding.recyclerview, 1)
        assertEquals(PanoramaActivity::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun streetViewSearchAsksToLogInThenPagesAndReplaces() {
        val discover = openTab("发现").page<StreetViewFragment>()
        discover.binding.searchEntry.performClick()
        // The search entry only starts SearchStreetViewActivity; that intent is opened here.
        val search = start(SearchStreetViewActivity::class.java, nextStarted())
        val results = search.getAdapter()
        search.binding.edSearchBox.setText("风景")
        search.binding.imgSearch.performClick()
        waitFor { results.data.size == 20 }
        click(search.binding.recyclerview, 0)
        // Logged out, tapping a result starts LoginActivity instead of opening the spot.
        assertEquals(LoginActivity::class.java.name, nextStarted().component!!.className)

        logIn(member = false)
        failedLoadMore(search.binding.refreshLayout)
        loadMore(search.binding.refreshLayout)
        // The first page of 风景 gives 20 results, and the page after the failed attempt adds 2, for
        // 22.
        waitFor { results.data.size == 22 }
        search.binding.edSearchBox.setText("故宫")
        search.binding.imgSearch.performClick()
        // A new search replaces the list rather than adding to it, leaving only 故宫.
        waitFor { results.data.map { it.name } == listOf("故宫") }

        // A logged-in user's tap opens a free spot with the spot itself; a VIP spot needs membership.
        click(search.binding.recyclerview, 0)
        val open = nextStarted()
        assertEquals(PanoramaActivity::class.java.name, open.component!!.className)
        // The spot is passed as the string extra scenicSpot, which holds its name.
        assertTrue(open.getStringExtra("scenicSpot")!!.contains("故宫"))
    }

    @Test
    fun vrListPagesByTwentyWithTheKeyword() {
        val vr = openTab("VR").page<VRFragment>()
        val list = vr.binding.recyclerView.adapter as StreetViewAdapter
        waitFor { list.data.size == 20 }
        // Without a keyword only the first spot of the first page is free.
        assertFalse(list.data[0].isVip)
        assertTrue(list.data.drop(1).all(ScenicSpot::isVip))

        (vr.binding.titleBar.menu.findItem(R.id.action_search).actionView as SearchView).setQuery("风景", true)
        waitFor { list.data.size == 20 && list.data.all { it.tags == "风景" } }
        failedLoadMore(vr.binding.refreshLayout)
        loadMore(vr.binding.refreshLayout)
        waitFor { list.data.size == 22 }
        assertTrue(list.data.all { it.url.startsWith("https://www.720yun.com/") })
    }

    @Test
    fun liveListOpensThePlayerWithTheChosenVideo() {
        logIn(member = true)
        val live = openTab("直播").page<LiveFragment>()
        val videos = live.binding.recyclerView.adapter as VideoListAdapter
        // All 4 videos fit on the first page.
        waitFor { videos.data.size == 4 }
        assertEquals("全国风景总览", videos.data[0].title)
        // The stand-in's video gives its thumbnail as a whole URL.
        waitFor { image(live.binding.recyclerView, 1, R.id.video_thumb) }
        failedLoadMore(live.binding.refreshLayout)
        // A failed load-more leaves page at INITIAL_PAGE, so the next load asks for that same page
        // again.
        assertEquals(LiveFragment.INITIAL_PAGE, live.page)
        click(live.binding.recyclerView, 1)
        val play = nextStarted()
        assertEquals(LivePlayerActivity::class.java.name, play.component!!.className)
        @Suppress("DEPRECATION")
        val video = play.getSerializableExtra("video") as VideoSourceVO
        assertEquals(videos.data[1].videoUrl, video.videoUrl)

        val player = start(LivePlayerActivity::class.java, play)
        assertEquals(video.title, player.binding.videoPlayer.titleTextView.text.toString())
        // Full screen: the page turns and the video fills the screen; a second tap turns it back to its 240dp.
        val view = player.binding.videoPlayer
        val content = player.findViewById<View>(android.R.id.content)!!
        tap(view.fullscreenButton)
        // Idling after each tap lets the orientation request and the relayout run.
        idle()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, player.requestedOrientation)
        // In full screen, the player's size equals the content view's size.
        assertEquals(listOf(content.width, content.height), listOf(view.width, view.height))
        tap(view.fullscreenButton)
        idle()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, player.requestedOrientation)
        // 240dp in pixels is 240 × density, with the fraction dropped: at density 2.75 that gives
        // 660.
        assertEquals((240 * player.resources.displayMetrics.density).toInt(), view.height)
    }

    private fun logIn(member: Boolean) = runBlocking {
        val api = CommonApi.get()
        val users = UserRepository(api)
        users.register("walker", "secret1")
        assertTrue(users.login("walker", "secret1").success())
        if (member) {
            // A MAP_VR_YEAR order for Alipay with a zero amount. markPaid settles it on the
            // server, and loadUser refreshes the user so the screens see membership.
            val order = api.confirmOrder(ConfirmOrderDto("MAP_VR_YEAR", PayTypeEnum.ALIPAY_APP, "", "", BigDecimal.ZERO, ""))
            server.markPaid(order.data!!.orderNo)
            users.loadUser()
        }
    }

    private fun openTab(title: String): MainActivity {
        val main = start(MainActivity::class.java, Intent())
        main.binding.tab.children.first { (it.tag as XbqBottomBar.ItemBean).title == title }.performClick()
        // One idle runs the tab switch. Callers still wait through page, because the fragment may
        // attach later.
        idle()
        return main
    }

    /**
     * Because F is reified, filterIsInstance can test for it at run time. The lookup is polled
     * until such a fragment is attached.
     */
    private inline fun <reified F> MainActivity.page(): F = waitFor { supportFragmentManager.fragments.filterIsInstance<F>().firstOrNull() }

    private fun <A : android.app.Activity> start(cls: Class<A>, intent: Intent): A {
        val controller = Robolectric.buildActivity(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls)).setup()
        controllers += controller
        idle()
        return controller.get()
    }

    /** Taps the row at [position] of the list once it is laid out; returns the row. */
    private fun click(list: RecyclerView, position: Int): View {
        // A row's view holder exists only once the list has been laid out, so the lookup is
        // polled.
        val row = waitFor { list.findViewHolderForAdapterPosition(position)?.itemView }
        row.performClick()
        idle()
        return row
    }

    /** The image that Glide has put in the row at [position], or null. */
    private fun image(list: RecyclerView, position: Int, id: Int) =
        list.findViewHolderForAdapterPosition(position)?.itemView?.findViewById<ImageView>(id)?.drawable

    /** Pulls the list's footer up as a user does at the end of the list. */
    private fun loadMore(refresh: SmartRefreshLayout) {
        // autoLoadMore reports whether it started a load-more; waitFor retries until it does.
        waitFor { refresh.autoLoadMore() }
    }

    /** A load-more while the server is down, which fails; the server then comes back on its port, its data as at start. */
    private fun failedLoadMore(refresh: SmartRefreshLayout) {
        // The port is read before the stop, so the server restarts at the same address and
        // XbqSdk.serverUrl stays valid.
        val port = URI(server.baseUrl()).port
        server.stop()
        loadMore(refresh)
        // RefreshState.None means the failed load-more has ended.
        waitFor { refresh.state == RefreshState.None }
        server = BackendServer.start(port)
    }

    private fun nextStarted(): Intent = waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }

    /** Runs the main looper, frames and animations included, 20 ms on. */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

    /** Runs the main looper until [value] gives something other than null or false (the server answers on its own threads). */
    private fun <T> waitFor(value: () -> T?): T {
        // The deadline is wall-clock time, because the server answers on its own threads.
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            idle()
            val v = value()
            if (v != null && v != false) return v
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }
}
