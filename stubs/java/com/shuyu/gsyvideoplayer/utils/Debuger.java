// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): not served by Maven Central; only the members this app calls. It decodes no media.
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

public class Debuger {
    public static void printfError(String log) { Log.e("GSYVideoPlayer", log); }
}
