/*
 * Adds no behaviour to StandardGSYVideoPlayer; its only constructor is the context-and-attributes
 * form that layout inflation calls.
 */
package com.velmevio.mapvrui2.view;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * The live player of activity_liveplayer: GSYVideoPlayer's standard player, whose cover
 * (setThumbImageView) shows the video's thumbnail until the first frame.
 */
public class SampleCoverVideo extends StandardGSYVideoPlayer {

    public SampleCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
