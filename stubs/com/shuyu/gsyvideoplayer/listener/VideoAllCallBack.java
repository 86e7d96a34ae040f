// Stand-in for GSYVideoPlayer's VideoAllCallBack (com.shuyu.gsyvideoplayer), which no registry serves here: what
// StandardGSYVideoPlayer tells of its playback; objects are the title and the player view.
package com.shuyu.gsyvideoplayer.listener;

/**
 * GSYVideoPlayer's VideoAllCallBack declares many more callbacks, such as onClickStartIcon and
 * onEnterFullscreen.
 */
public interface VideoAllCallBack {

    void onPrepared(String url, Object... objects);

    void onAutoComplete(String url, Object... objects);

    void onPlayError(String url, Object... objects);
}
