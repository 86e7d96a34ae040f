/*
 * Splash screen that, inside requirePrivacyAgreement and a launched block, sets up the map,
 * location and video player libraries and loads user data through the injected repository. It then
 * opens MainActivity and finishes itself, so pressing back does not return here.
 */
package com.velmevio.mapvrui2

import android.os.Bundle
import android.webkit.WebView
import com.baidu.lbsapi.BMapManager
import com.baidu.location.LocationClient
import com.baidu.mapapi.CoordType
import com.baidu.mapapi.SDKInitializer
import com.blankj.utilcode.util.ActivityUtils
import com.shuyu.gsyvideoplayer.cache.CacheFactory
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.velmevio.mapvrui2.databinding.ActivityWelcomeBinding
import com.velmevio.mapvrui2.ui.MainActivity
import com.solneto.xbqsdk.core.ext.requirePrivacyAgreement
import com.solneto.xbqsdk.util.coroutine.launch
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import tv.danmaku.ijk.media.exo2.Exo2PlayerManager
import tv.danmaku.ijk.media.exo2.ExoPlayerCacheManager
import unnamed.MapInitCallback
import unnamed.UserRepository

@AndroidEntryPoint
class WelcomeActivity : Hilt_WelcomeActivity<ActivityWelcomeBinding>() {

    @Inject
    lateinit var userRepository: UserRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requirePrivacyAgreement {
            launch {
                WebView.setWebContentsDebuggingEnabled(false)
                // Both privacy flags are set before SDKInitializer.initialize so that consent is
                // recorded before the map SDK starts.
                SDKInitializer.setAgreePrivacy(applicationContext, true)
                LocationClient.setAgreePrivacy(true)
                try {
                    SDKInitializer.initialize(applicationContext)
                } catch (e: Throwable) {
                    e.printStackTrace()
                    SDKInitializer.initialize(applicationContext)
                }

                // BD09LL is set after initialize, so map coordinates are handled as latitude and
                // longitude in that system.
                SDKInitializer.setCoordType(CoordType.BD09LL)

                try {
                    // A failure here is printed and skipped, so startup still reaches
                    // MainActivity.
                    val bMapManager = BMapManager(applicationContext)
                    bMapManager.init(MapInitCallback(9))
                } catch (e: Exception) {
                    e.printStackTrace()
                }


                // The player and cache managers are registered before MainActivity opens, so video
                // played afterwards uses the Exo-based managers and the full-screen match display
                // type.
                PlayerFactory.setPlayManager(Exo2PlayerManager::class.java)
                CacheFactory.setCacheManager(ExoPlayerCacheManager::class.java)
                GSYVideoType.setShowType(GSYVideoType.SCREEN_MATCH_FULL)
                userRepository.initData()
                userRepository.loadUser()

                ActivityUtils.startActivity(MainActivity::class.java)
                finish()
            }
        }
    }
}
