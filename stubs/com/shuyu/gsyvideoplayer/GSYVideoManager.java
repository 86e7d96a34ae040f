// Stand-in for GSYVideoPlayer's GSYVideoManager (com.shuyu.gsyvideoplayer), which no registry serves here: one
// video plays at a time, so a player that starts releases the one before, and releaseAllVideos releases it.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Only the single-player release is kept, so GSYVideoPlayer's instance(), onPause and onResume are
 * not here.
 */
public class GSYVideoManager {

    private static StandardGSYVideoPlayer playing;

    public static void startPlaying(StandardGSYVideoPlayer player) {
        if (playing != null && playing != player) playing.release();
        playing = player;
    }

    public static void releaseAllVideos() {
        if (playing != null) {
            StandardGSYVideoPlayer player = playing;
            playing = null;
            player.release();
        }
    }
}
