/*
 * Checks that XbqLogActivity opens one tab for each log file in LogUtils' folder, newest first and
 * at most seven, and that its first page shows the newest file's text. It fills a folder of its
 * own with eight dated log files and one file that is not a log, then builds the activity and
 * reads its tab titles and the fragment on show.
 */
package com.solneto.xbqsdk.core.ui.dev

import android.widget.TextView
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class XbqLogActivityTest {
    @Test
    fun aTabPerLogFileNewestFirstAtMostSeven() {
        // LogUtils reads its configuration through Utils, so the application has to be set before
        // getConfig is called.
        Utils.init(RuntimeEnvironment.getApplication())
        val config = LogUtils.getConfig()
        // A log folder of this test's own, so no log another test wrote shows up.
        val dir = File(RuntimeEnvironment.getApplication().cacheDir, "logs").apply { mkdirs() }
        config.setDir(dir)
        // Eight log files, day 1 the oldest, and a file that is no log.
        for (day in 1..8) {
            File(dir, "${config.filePrefix}_2026_12_0${day}${config.fileExtension}").apply {
                writeText("log of day $day")
                // Modification times are day × 86,400,000 ms, so day 8 is the newest; names and
                // times both rise with the day.
                setLastModified(day * 86_400_000L)
            }
        }
        // This file is the newest of all, yet its name has neither the log prefix nor the log
        // extension, and the expected titles leave it out.
        File(dir, "notes.md").apply { writeText("not a log"); setLastModified(9 * 86_400_000L) }

        val activity = Robolectric.buildActivity(XbqLogActivity::class.java).setup().get()

        val tabs = activity.binding.tabs
        val titles = (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
        // 8 downTo 2 gives seven names from day 8 down to day 2, so the oldest log (day 1) is the
        // one left without a tab.
        assertEquals((8 downTo 2).map { "${config.filePrefix}_2026_12_0${it}${config.fileExtension}" }, titles)
        val page = activity.supportFragmentManager.fragments.single { it is XbqLogInfoFragment }
        // The single XbqLogInfoFragment belongs to the first tab, and its first child holds the
        // file's text.
        assertEquals("log of day 8", (page.requireView() as android.view.ViewGroup).getChildAt(0).let { (it as TextView).text.toString() })
    }
}
