// Stand-in for GSYVideoPlayer's CacheFactory (com.shuyu.gsyvideoplayer), which no registry serves here: holds
// the cache manager class the video views use (ExoPlayerCacheManager, the only one here, until one is set).
package com.shuyu.gsyvideoplayer.cache;

import tv.danmaku.ijk.media.exo2.ExoPlayerCacheManager;

public class CacheFactory {

    /**
     * The default is ExoPlayerCacheManager here, unlike GSYVideoPlayer, whose default is
     * ProxyCacheManager.
     */
    private static Class<? extends ICacheManager> cacheManager = ExoPlayerCacheManager.class;

    public static void setCacheManager(Class<? extends ICacheManager> manager) {
        cacheManager = manager;
    }

    public static ICacheManager getCacheManager() {
        try {
            return cacheManager.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot make " + cacheManager.getName(), e);
        }
    }
}
