// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): not served by Maven Central; only the members this app calls. It decodes no media.
package com.shuyu.gsyvideoplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;

import java.io.File;
import java.util.Map;

/** The shared media manager. prepare reports onPrepared and seekTo reports onSeekComplete on the main looper; no media is decoded. */
public class GSYVideoManager {
    private static GSYVideoManager sInstance;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private GSYMediaPlayerListener mListener, mLastListener;
    private String mUrl;

    public static synchronized GSYVideoManager instance() {
        if (sInstance == null) sInstance = new GSYVideoManager();
        return sInstance;
    }

    public static synchronized GSYVideoManager tmpInstance(GSYMediaPlayerListener listener) {
        GSYVideoManager m = new GSYVideoManager();
        m.mListener = listener;
        return m;
    }

    public static synchronized GSYVideoManager changeManager(GSYVideoManager manager) {
        GSYVideoManager old = sInstance;
        sInstance = manager;
        return old;
    }

    /** Completes the current listener and releases the shared player. */
    public static void releaseAllVideos() {
        GSYVideoManager m = instance();
        if (m.mListener != null) m.mListener.onCompletion();
        m.releaseMediaPlayer();
    }

    /** Pauses and resumes the current listener's player. */
    public static void onPause() {
        if (instance().mListener != null) instance().mListener.onVideoPause();
    }

    public static void onResume() {
        if (instance().mListener != null) instance().mListener.onVideoResume();
    }

    public GSYMediaPlayerListener listener() { return mListener; }
    public void setListener(GSYMediaPlayerListener listener) { mListener = listener; }
    public GSYMediaPlayerListener lastListener() { return mLastListener; }
    public void setLastListener(GSYMediaPlayerListener listener) { mLastListener = listener; }
    /** No decoder, so neither a context nor a display surface is needed. */
    public void initContext(Context context) {}
    public void setDisplay(Surface surface) {}

    public void prepare(String url, Map<String, String> headers, boolean looping, float speed, boolean cache, File cachePath, String overrideExtension) {
        mUrl = url;
        mHandler.removeCallbacksAndMessages(null);
        mHandler.post(() -> { if (mUrl != null && mListener != null) mListener.onPrepared(); });
    }

    /** Nothing to start: there is no decoder. */
    public void start() {}

    public void seekTo(long time) {
        mHandler.post(() -> { if (mUrl != null && mListener != null) mListener.onSeekComplete(); });
    }

    public void releaseMediaPlayer() {
        mHandler.removeCallbacksAndMessages(null);
        mUrl = null;
    }
}
