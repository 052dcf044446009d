// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): not served by Maven Central; only the members this app calls. It decodes no media.
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {
    /** Fill the view, cropping the video. */
    public static final int SCREEN_TYPE_FULL = 4;

    /** Global scaling of the video picture; there is no picture here. */
    public static void setShowType(int type) {}
}
