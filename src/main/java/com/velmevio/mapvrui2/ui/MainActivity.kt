/*
 * Hosts the main tab screen and starts a local MapServer in the background. The server starts once
 * in a coroutine, and its port is posted as a sticky ServerStartEvent, so subscribers that
 * register later still get it. onDestroy removes that event and stops the server. The tab bar and
 * the ViewPager2 share one fragment list, filled in the same order as the tab items, so a selected
 * tab index is also the page index.
 */
package com.velmevio.mapvrui2.ui

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.velmevio.mapvrui2.cehui.CehuiFragment
import com.velmevio.mapvrui2.databinding.ActivityMainBinding
import com.velmevio.mapvrui2.event.ServerStartEvent
import com.velmevio.mapvrui2.satellite.SatelliteFragment
import com.velmevio.tysdgqdt.R
import com.solneto.xbqpanorama.getAvailablePort
import com.solneto.xbqsdk.util.coroutine.launch

import dagger.hilt.android.AndroidEntryPoint

import java.io.IOException

import org.greenrobot.eventbus.EventBus

import unnamed.DeviceCheck
import unnamed.MapServer
import unnamed.SearchClickListener
import unnamed.readMetaData

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity<ActivityMainBinding>() {
    /**
     * Null until the coroutine in onCreate creates it, and set back to null in onDestroy.
     */
    private var server: MapServer? = null
    /**
     * Starting value passed to getAvailablePort. The server listens on whatever that call returns,
     * held in a local that shadows this field.
     */
    private val port = 13165
    /**
     * Index i holds the page for the i-th tab added. Each addItem call is paired with one add,
     * which keeps the two lists aligned.
     */
    private val fragments = arrayListOf<Fragment>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this)
            .init()

        launch {
            // Skips startup when a server already exists.
            if (server != null) return@launch
            val port = getAvailablePort(port)
            try {
                server =
                    MapServer(port)
                server?.start()
                // Posted only after start returns, so an IOException from start leaves no event
                // and shows the restart tip instead.
                EventBus.getDefault().postSticky(ServerStartEvent(port))
            } catch (e: IOException) {
                ToastUtils.showShort("街景服务启动失败，请重启App")
            }
        }

        binding.run {
            val umengChannel = readMetaData("UMENG_CHANNEL") ?: ""
            val vivoUmengChannel =
                umengChannel == "vivo" && DeviceCheck.isRestricted()
            val huaweiUmengChannel =
                umengChannel == "huawei" && DeviceCheck.isRestricted()
            // A vivo or huawei channel on a restricted device gets five tabs, without discover, VR
            // and live. Every other case gets all eight; for example, channel "vivo" with
            // isRestricted() false takes the else branch.
            if (vivoUmengChannel || huaweiUmengChannel) {
                tab.addItem("earth", "地球", R.drawable.tjnt_earth_americas_solid)
                fragments.add(EarthFragment())
                tab.addItem("weixing", "卫星", R.drawable.tjnt_satellite_solid)
                fragments.add(SatelliteFragment())
                tab.addItem("cehui", "测绘", R.drawable.tjnt_compass_drafting_solid)
                fragments.add(CehuiFragment())
                tab.addItem("compass", "指南针", R.drawable.tjnt_compass_solid)
                fragments.add(CompassFragment())
                tab.addItem("me", "我的", R.drawable.tjnt_face_smile_beam_regular)
                fragments.add(MeFragment())
            } else {
                tab.addItem("earth", "地球", R.drawable.tjnt_earth_americas_solid)
                fragments.add(EarthFragment())
                tab.addItem("weixing", "卫星", R.drawable.tjnt_satellite_solid)
                fragments.add(SatelliteFragment())
                tab.addItem("cehui", "测绘", R.drawable.tjnt_compass_drafting_solid)
                fragments.add(CehuiFragment())
                tab.addItem("jingse", "发现", R.drawable.tjnt_mountain_sun_solid)
                fragments.add(StreetViewFragment())
                tab.addItem("vr", "VR", R.drawable.tjnt_vr_cardboard_solid)
                fragments.add(VRFragment())
                tab.addItem("live", "直播", R.drawable.tjnt_video_solid)
                fragments.add(LiveFragment())
                tab.addItem("compass", "指南针", R.drawable.tjnt_compass_solid)
                fragments.add(CompassFragment())
                tab.addItem("me", "我的", R.drawable.tjnt_face_smile_beam_regular)
                fragments.add(MeFragment())
            }
            tab.setOnItemSelectedListener { _, index ->
                viewpager.setCurrentItem(index, false)
            }
            viewpager.let {
                // A limit equal to the page count keeps every page attached off screen. With user
                // input turned off, the tab listener is the only way to change pages.
                it.offscreenPageLimit = fragments.size
                it.isUserInputEnabled = false
                it.adapter = object : FragmentStateAdapter(this@MainActivity) {
                    override fun getItemCount(): Int = fragments.size
                    // Returns the prebuilt instances instead of new ones, so each position always
                    // maps to the same fragment.
                    override fun createFragment(position: Int): Fragment = fragments[position]
                }
            }
            btnSearch.setOnClickListener(SearchClickListener(this@MainActivity, 2))
        }
    }

    override fun onDestroy() {
        // Builds the event from the server's listeningPort to remove the sticky copy before the
        // server is stopped.
        server?.let { EventBus.getDefault().removeStickyEvent(ServerStartEvent(it.listeningPort)) }
        server?.stop()
        server = null
        super.onDestroy()
    }
}
