// Stand-in for GSYVideoPlayer's Exo2PlayerManager (gsyvideoplayer-exo2), which no registry serves here: plays
// the URL with the served ExoPlayer.
package tv.danmaku.ijk.media.exo2;

import android.content.Context;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.shuyu.gsyvideoplayer.cache.ICacheManager;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;

/**
 * Each call builds and prepares a new ExoPlayer for the URL; the caller owns it and must release
 * it.
 */
public class Exo2PlayerManager implements IPlayerManager {

    @Override
    public Player initVideoPlayer(Context context, String url, ICacheManager cacheManager) {
        ExoPlayer.Builder builder = new ExoPlayer.Builder(context);
        if (cacheManager != null) {
            builder.setMediaSourceFactory(new DefaultMediaSourceFactory(cacheManager.getDataSourceFactory(context)));
        }
        ExoPlayer player = builder.build();
        player.setMediaItem(MediaItem.fromUri(url));
        player.prepare();
        return player;
    }
}
