// Stand-in for GSYVideoPlayer's ICacheManager (com.shuyu.gsyvideoplayer), which no registry serves here: what
// CacheFactory makes, the source of media that a video set up with cacheWithPlay is read through.
package com.shuyu.gsyvideoplayer.cache;

import android.content.Context;

import com.google.android.exoplayer2.upstream.DataSource;

public interface ICacheManager {

    /**
     * GSYVideoPlayer's ICacheManager has other methods, such as doCacheLogic, clearCache and
     * release, and not this one.
     */
    DataSource.Factory getDataSourceFactory(Context context);
}
