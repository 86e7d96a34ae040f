// Stand-in for GSYVideoPlayer's GSYVideoType (com.shuyu.gsyvideoplayer), which no registry serves here: how the
// players size the video in their view. SCREEN_MATCH_FULL stretches it over the view; any other type keeps the
// video's aspect ratio, fitted and centred.
package com.shuyu.gsyvideoplayer.utils;

/**
 * One static type is shared by all players; until it is set it is 0, so videos are fitted.
 */
public class GSYVideoType {

    public static final int SCREEN_MATCH_FULL = -4;

    private static int showType;

    public static void setShowType(int type) {
        showType = type;
    }

    public static int getShowType() {
        return showType;
    }
}
