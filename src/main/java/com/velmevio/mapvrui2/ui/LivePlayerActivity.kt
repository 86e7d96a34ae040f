/*
 * Plays one video described by a VideoSourceVO from the launching intent, using the player view in
 * the binding. onCreate sets the player's URL, title, cover image, buttons and orientation
 * handling, then starts playback. The back, pause, resume and destroy callbacks pass lifecycle
 * events to that same player and release it when the activity ends.
 */
package com.velmevio.mapvrui2.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.velmevio.mapvrui2.databinding.ActivityLiveplayerBinding
import com.solneto.xbqsdk.net.mapvr.vo.VideoSourceVO

import dagger.hilt.android.AndroidEntryPoint

import unnamed.FullscreenClickListener
import unnamed.BackClickListener
import com.shuyu.gsyvideoplayer.GSYVideoManager

@AndroidEntryPoint
class LivePlayerActivity : BaseActivity<ActivityLiveplayerBinding>() {
    /**
     * Read on first access, which is in onCreate; if the "video" extra is missing or has another
     * type, the cast throws.
     */
    private val videoSource by lazy {
        intent.getSerializableExtra("video") as VideoSourceVO
    }
    /**
     * Created in onCreate and released in onDestroy; it stays null if onCreate never reaches that
     * step.
     */
    var orientationUtils: OrientationUtils? = null
    override fun onBackPressed() {
        // Detaches the player's callback before the default back handling finishes the activity.
        binding.videoPlayer.setVideoAllCallBack(null)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.videoPlayer.setUp(
            videoSource.videoUrl,
            false,
            videoSource.title
        )

        // Adding cover photo on player view
        val imageView = ImageView(this)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        Glide.with(context)
            .load(videoSource.thumbUrl)
            .into(imageView)
        binding.videoPlayer.setThumbImageView(imageView)

        binding.videoPlayer.getTitleTextView().setVisibility(View.VISIBLE)
        binding.videoPlayer.getBackButton().setVisibility(View.VISIBLE)

        orientationUtils = OrientationUtils(
            this,
            binding.videoPlayer
        )

        binding.videoPlayer.getFullscreenButton().setOnClickListener(
            FullscreenClickListener(
                this,
                0
            )
        )
        binding.videoPlayer.setIsTouchWiget(false)
        binding.videoPlayer.getBackButton().setOnClickListener(
            BackClickListener(
                this,
                2
            )
        )
        binding.videoPlayer.setNeedOrientationUtils(true)
        // Runs last, once the URL, cover, buttons and orientation settings are in place.
        binding.videoPlayer.startPlayLogic()
    }

    override fun onDestroy() {
        // Releases the player before the orientation listener and before super.onDestroy.
        GSYVideoManager.releaseAllVideos()
        if (orientationUtils != null) {
            orientationUtils!!.releaseListener()
        }
        super.onDestroy()
    }

    override fun onPause() {
        binding.videoPlayer.onVideoPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.videoPlayer.onVideoResume()
    }
}
