// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry serves here:
// a video view that hands its URL to the served ExoPlayer (PlayerFactory's player manager, reading through
// CacheFactory's cache manager when set up with cacheWithPlay) and shows its state: the cover until the first
// frame, a spinner while buffering, the play/pause button, an error text; a title bar with a back button and a
// fullscreen button.
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.video.VideoSize;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.cache.CacheFactory;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;

/**
 * Plays one URL at a time. setUp only stores the URL, cache flag and title; startPlayLogic
 * releases any earlier player, builds a new one and attaches the shared listener, which then
 * drives every visible state and calls the VideoAllCallBack. release detaches that listener before
 * releasing, so no late callback reaches the view. onVideoPause marks a pause it made itself, and
 * onVideoResume restarts only such a pause, leaving a user's pause alone. fitVideo runs again on
 * each new video size and, posted, on each change of the view's size.
 */
public class StandardGSYVideoPlayer extends FrameLayout {

    private final TextureView textureView;
    private final FrameLayout thumbContainer;
    private final ProgressBar loading;
    private final ImageView startButton;
    private final TextView errorText;
    private final ImageView backButton;
    private final TextView titleTextView;
    private final ImageView fullscreenButton;

    private String url;
    private boolean cacheWithPlay;
    private Player player;
    private VideoAllCallBack videoAllCallBack;
    private boolean prepared;
    private boolean pausedByLifecycle;
    private int videoWidth;
    private int videoHeight;
    // Where the view sits while it is not fullscreen, and what fullscreen hid.
    private ViewGroup normalParent;
    private int normalIndex;
    private ViewGroup.LayoutParams normalParams;
    private boolean hidActionBar;
    private boolean hidStatusBar;

    private final Player.Listener listener = new Player.Listener() {
        @Override
        public void onPlaybackStateChanged(int state) {
            loading.setVisibility(state == Player.STATE_BUFFERING ? VISIBLE : GONE);
            if (state == Player.STATE_READY && !prepared) {
                prepared = true;
                if (videoAllCallBack != null) videoAllCallBack.onPrepared(url, titleTextView.getText(), StandardGSYVideoPlayer.this);
            } else if (state == Player.STATE_ENDED) {
                thumbContainer.setVisibility(VISIBLE);
                if (videoAllCallBack != null) videoAllCallBack.onAutoComplete(url, titleTextView.getText(), StandardGSYVideoPlayer.this);
            }
            updateStartButton();
        }

        @Override
        public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
            updateStartButton();
        }

        @Override
        public void onRenderedFirstFrame() {
            thumbContainer.setVisibility(GONE);
        }

        @Override
        public void onVideoSizeChanged(VideoSize size) {
            videoWidth = (int) (size.width * size.pixelWidthHeightRatio);
            videoHeight = size.height;
            fitVideo();
        }

        @Override
        public void onPlayerError(PlaybackException error) {
            loading.setVisibility(GONE);
            errorText.setVisibility(VISIBLE);
            updateStartButton();
            if (videoAllCallBack != null) videoAllCallBack.onPlayError(url, titleTextView.getText(), StandardGSYVideoPlayer.this);
        }
    };

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        textureView = new TextureView(context);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        thumbContainer = new FrameLayout(context);
        addView(thumbContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        loading = new ProgressBar(context);
        loading.setVisibility(GONE);
        addView(loading, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        startButton = new ImageView(context);
        startButton.setOnClickListener(v -> clickStart());
        addView(startButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        errorText = new TextView(context);
        errorText.setText("视频播放失败");
        errorText.setTextColor(Color.WHITE);
        errorText.setVisibility(GONE);
        LayoutParams errorParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        errorParams.topMargin = (int) (64 * getResources().getDisplayMetrics().density);
        addView(errorText, errorParams);
        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_menu_revert);
        backButton.setVisibility(GONE);
        titleBar.addView(backButton);
        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        titleTextView.setVisibility(GONE);
        titleBar.addView(titleTextView);
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        addView(fullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        updateStartButton();
    }

    /**
     * Always returns true; nothing is loaded until startPlayLogic.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        this.cacheWithPlay = cacheWithPlay;
        titleTextView.setText(title);
        return true;
    }

    /** The cover, shown until the first frame and again when the video ends. */
    public void setThumbImageView(View view) {
        thumbContainer.removeAllViews();
        thumbContainer.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    /** This stand-in has no touch gestures to turn on or off. */
    public void setIsTouchWiget(boolean isTouchWiget) {
    }

    /** The page turns the screen itself, through its OrientationUtils; the player turns nothing. */
    public void setNeedOrientationUtils(boolean needOrientationUtils) {
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        videoAllCallBack = callBack;
    }

    public void startPlayLogic() {
        release();
        GSYVideoManager.startPlaying(this);
        prepared = false;
        errorText.setVisibility(GONE);
        player = PlayerFactory.getPlayManager()
                .initVideoPlayer(getContext(), url, cacheWithPlay ? CacheFactory.getCacheManager() : null);
        player.addListener(listener);
        player.setVideoTextureView(textureView);
        player.setPlayWhenReady(true);
        updateStartButton();
    }

    public void onVideoPause() {
        if (player != null && player.getPlayWhenReady()) {
            player.pause();
            pausedByLifecycle = true;
        }
    }

    public void onVideoResume() {
        if (player != null && pausedByLifecycle) {
            pausedByLifecycle = false;
            player.play();
        }
    }

    public void release() {
        if (player != null) {
            player.removeListener(listener);
            player.release();
            player = null;
        }
        pausedByLifecycle = false;
        loading.setVisibility(GONE);
        thumbContainer.setVisibility(VISIBLE);
        updateStartButton();
    }

    /**
     * Moves this view over the whole window, hiding the action bar and the status bar when asked. This stand-in
     * has no separate fullscreen copy of the player, so a second call puts the view back where it was.
     */
    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        Activity activity = activityOf(context);
        ViewGroup content = activity.findViewById(android.R.id.content);
        ActionBar bar = activity instanceof AppCompatActivity ? ((AppCompatActivity) activity).getSupportActionBar() : null;
        if (normalParent == null) {
            normalParent = (ViewGroup) getParent();
            normalIndex = normalParent.indexOfChild(this);
            normalParams = getLayoutParams();
            normalParent.removeView(this);
            content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            hidActionBar = actionBar && bar != null && bar.isShowing();
            if (hidActionBar) bar.hide();
            hidStatusBar = statusBar;
            if (statusBar) activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            content.removeView(this);
            normalParent.addView(this, normalIndex, normalParams);
            normalParent = null;
            if (hidActionBar && bar != null) bar.show();
            if (hidStatusBar) activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        return this;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        post(this::fitVideo);
    }

    private void clickStart() {
        if (player == null || player.getPlaybackState() == Player.STATE_IDLE) {
            startPlayLogic();
        } else if (player.getPlaybackState() == Player.STATE_ENDED) {
            player.seekTo(0);
            player.play();
        } else {
            player.setPlayWhenReady(!player.getPlayWhenReady());
        }
    }

    private void updateStartButton() {
        boolean playing = player != null && player.getPlayWhenReady()
                && player.getPlaybackState() != Player.STATE_ENDED && player.getPlaybackState() != Player.STATE_IDLE;
        startButton.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    /** Stretches the video over the view for SCREEN_MATCH_FULL; otherwise fits it, keeping its aspect ratio. */
    private void fitVideo() {
        LayoutParams params = (LayoutParams) textureView.getLayoutParams();
        if (GSYVideoType.getShowType() == GSYVideoType.SCREEN_MATCH_FULL || videoWidth == 0 || videoHeight == 0 || getWidth() == 0) {
            params.width = LayoutParams.MATCH_PARENT;
            params.height = LayoutParams.MATCH_PARENT;
        } else {
            float scale = Math.min(getWidth() / (float) videoWidth, getHeight() / (float) videoHeight);
            params.width = Math.round(videoWidth * scale);
            params.height = Math.round(videoHeight * scale);
        }
        textureView.setLayoutParams(params);
    }

    private static Activity activityOf(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }
}
