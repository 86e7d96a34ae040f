/*
 * Tests the address search screen under Robolectric, opened the way the main screen's search
 * button starts it, against a local BackendServer that each test starts on a free port. setUp
 * clears the cached preferences and points XbqSdk at that server before any activity is built, so
 * every request a test makes reaches it; stopServer frees the port afterwards. The search
 * extension types a keyword, fires the keyboard's search action and drains the main looper. rows
 * reads what the SearchAdapter holds. The tests cover domestic paging, the empty-keyword tip with
 * the no-match view, and the overseas search.
 */
package com.velmevio.mapvrui2.ui

import android.app.Application
import com.velmevio.mapvrui2.texts
import android.os.Looper
import android.view.inputmethod.EditorInfo
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.kongzue.dialogx.DialogX
import com.solneto.xbqpanorama.PoiBean
import com.velmevio.mapvrui2.adapter.SearchAdapter
import com.velmevio.tysdgqdt.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.blankj.utilcode.util.Utils
import com.solneto.xbqsdk.XbqSdk
import kotlinx.coroutines.runBlocking
import unnamed.CommonApi
import unnamed.SpUtils
import unnamed.UserRepository

@RunWith(RobolectricTestRunner::class)
class SearchAddressActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        SpUtils.cache.clear()
        // Port 0 lets the server take any free port, and baseUrl reports the port it got, which is
        // why XbqSdk.serverUrl is set from it and not from a fixed address.
        server = BackendServer.start(0)
        XbqSdk.serverUrl = server.baseUrl()
        // As utilcode's start-up provider (not run under Robolectric) and WelcomeActivity do.
        Utils.init(app)
        DialogX.init(app)
    }

    @After
    fun stopServer() = server.stop()

    /** The search as the shell's search button opens it. */
    private fun open(): SearchAddressActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        main.get().binding.btnSearch.performClick()
        // Under Robolectric the click only records the intent it would start, so the search screen
        // is built from that intent and gets whatever extras the shell puts in it.
        val intent = shadowOf(app).nextStartedActivity
        main.pause().stop().destroy()
        return Robolectric.buildActivity(SearchAddressActivity::class.java, intent).setup().get()
    }

    private fun SearchAddressActivity.search(keyword: String) {
        binding.edSearchBox.setText(keyword)
        binding.edSearchBox.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // Draining the main looper runs the work posted by the search action, so the list is
        // filled before the caller reads rows.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private val SearchAddressActivity.rows: List<PoiBean>
        get() = (binding.recyclerview.adapter as SearchAdapter).data


    @Test
    fun domesticKeywordListsMatchingPoisPageByPage() {
        val activity = open()
        activity.search("公园")
        // The first load gives 10 rows and the next load adds 3, so the keyword matches 13 places
        // in all, and the last of them is named in the next check.
        assertEquals(10, activity.rows.size)
        assertTrue(activity.rows.all { "公园" in it.name + it.address })

        activity.binding.refreshLayout.autoLoadMore()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(13, activity.rows.size)
        assertEquals("黄鹤楼公园", activity.rows.last().name)

        // The page after the last one is empty: the pages shown stay.
        activity.binding.refreshLayout.autoLoadMore()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(13, activity.rows.size)
    }

    @Test
    fun emptyKeywordGivesTheTipAndNoMatchShowsTheNoDataView() {
        val activity = open()
        activity.binding.imgSearch.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.getString(R.string.pls_input_keyword) in texts(activity.window.decorView))

        activity.search("没有这个地方")
        assertEquals(0, activity.rows.size)
        assertTrue("暂无数据" in texts(activity.binding.recyclerview))
    }

    @Test
    fun abroadKeywordListsTheWorldPlaceSearchResults() {
        // The server config (its world-search URL points at the server), loaded as WelcomeActivity loads it.
        runBlocking { UserRepository(CommonApi.get()).initData() }
        val activity = open()
        // This click switches the screen away from the domestic search, and the later check that
        // every row isWorld depends on that.
        activity.binding.imgIsDomestic.performClick()
        activity.search("Paris")
        // The overseas answer arrives on another thread, so the loop sleeps 20 ms and drains the
        // looper until rows appear or 10 seconds pass; with no answer the assertion then fails on
        // an empty list instead of hanging.
        val deadline = System.currentTimeMillis() + 10_000
        while (activity.rows.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(listOf("Eiffel Tower", "Louvre Museum"), activity.rows.map { it.name })
        assertTrue(activity.rows.all { it.isWorld })
    }
}
