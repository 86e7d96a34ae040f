// Stand-in for GSYVideoPlayer's IPlayerManager (com.shuyu.gsyvideoplayer), which no registry serves here: what
// PlayerFactory makes, the player a video view plays its URL with.
package com.shuyu.gsyvideoplayer.player;

import android.content.Context;

import com.google.android.exoplayer2.Player;
import com.shuyu.gsyvideoplayer.cache.ICacheManager;

/**
 * GSYVideoPlayer's initVideoPlayer takes a Message and option list and returns nothing, unlike
 * this one.
 */
public interface IPlayerManager {

    /** A player prepared with url; its media comes through cacheManager when one is given. */
    Player initVideoPlayer(Context context, String url, ICacheManager cacheManager);
}
