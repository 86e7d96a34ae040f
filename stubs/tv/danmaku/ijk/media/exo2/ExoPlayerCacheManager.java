// Stand-in for GSYVideoPlayer's ExoPlayerCacheManager (gsyvideoplayer-exo2), which no registry serves here:
// media read through ExoPlayer's disk cache (the app's cache folder, exo/, at most 512 MB).
package tv.danmaku.ijk.media.exo2;

import android.content.Context;

import com.google.android.exoplayer2.database.StandaloneDatabaseProvider;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.shuyu.gsyvideoplayer.cache.ICacheManager;

import java.io.File;

/**
 * All instances share one SimpleCache, made on the first call under the class lock; each call
 * returns a new factory over it.
 */
public class ExoPlayerCacheManager implements ICacheManager {

    private static SimpleCache cache;

    @Override
    public DataSource.Factory getDataSourceFactory(Context context) {
        synchronized (ExoPlayerCacheManager.class) {
            if (cache == null) {
                cache = new SimpleCache(new File(context.getCacheDir(), "exo"),
                        new LeastRecentlyUsedCacheEvictor(512L * 1024 * 1024), new StandaloneDatabaseProvider(context));
            }
        }
        return new CacheDataSource.Factory().setCache(cache)
                .setUpstreamDataSourceFactory(new DefaultDataSource.Factory(context));
    }
}
