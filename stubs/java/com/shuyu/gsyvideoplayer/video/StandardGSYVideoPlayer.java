// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): not served by Maven Central; only the members this app calls. It decodes no media.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import moe.codeest.enviews.ENDownloadView;

/**
 * Player view: inflates getLayoutId() (if non-zero), uses the views with ids "loading", "title" and
 * "surface_container" when present, keeps its source and state and drives the shared GSYVideoManager.
 */
public class StandardGSYVideoPlayer extends FrameLayout implements GSYMediaPlayerListener {
    public static final int CURRENT_STATE_NORMAL = 0, CURRENT_STATE_PREPARING = 1, CURRENT_STATE_PLAYING = 2,
            CURRENT_STATE_PAUSE = 5, CURRENT_STATE_AUTO_COMPLETE = 6, CURRENT_STATE_ERROR = 7;

    protected Context mContext;
    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected String mUrl, mOriginUrl, mTitle;
    protected boolean mCache, mLooping, mChangePosition, mChangeVolume, mBrightness;
    protected File mCachePath;
    protected float mSpeed = 1f;
    protected Map<String, String> mMapHeadData = new HashMap<>();
    protected Surface mSurface;
    protected View mLoadingProgressBar;
    protected TextView mTitleTextView;
    protected ViewGroup mTextureViewContainer;
    private View mThumbImageView;

    public StandardGSYVideoPlayer(Context context) { super(context); init(context); }
    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) { super(context); init(context); }
    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) { super(context, attrs); init(context); }

    public int getLayoutId() { return 0; }

    protected void init(Context context) {
        mContext = context;
        if (getLayoutId() != 0) View.inflate(context, getLayoutId(), this);
        mLoadingProgressBar = byName("loading");
        View title = byName("title");
        if (title instanceof TextView) mTitleTextView = (TextView) title;
        if (byName("surface_container") instanceof ViewGroup) {
            mTextureViewContainer = (ViewGroup) byName("surface_container");
            TextureView texture = new TextureView(context);
            texture.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                @Override public void onSurfaceTextureAvailable(SurfaceTexture st, int w, int h) { mSurface = new Surface(st); setDisplay(mSurface); }
                @Override public void onSurfaceTextureSizeChanged(SurfaceTexture st, int w, int h) {}
                @Override public boolean onSurfaceTextureDestroyed(SurfaceTexture st) { return onSurfaceDestroyed(mSurface); }
                @Override public void onSurfaceTextureUpdated(SurfaceTexture st) {}
            });
            mTextureViewContainer.addView(texture, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    private View byName(String name) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        return id == 0 ? null : findViewById(id);
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) { return setUp(url, cacheWithPlay, null, title); }

    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, String title) {
        mOriginUrl = mUrl = url;
        mCache = cacheWithPlay;
        mCachePath = cachePath;
        mTitle = title;
        if (mTitleTextView != null) mTitleTextView.setText(title);
        setState(CURRENT_STATE_NORMAL);
        return true;
    }

    /** Makes this player the manager's listener and prepares the source; onPrepared follows on the main looper. */
    public void startPlayLogic() {
        GSYVideoManager m = GSYVideoManager.instance();
        if (m.listener() != null && m.listener() != this) m.listener().onCompletion();
        m.setListener(this);
        m.initContext(getContext().getApplicationContext());
        setState(CURRENT_STATE_PREPARING);
        m.prepare(mUrl, mMapHeadData, mLooping, mSpeed, mCache, mCachePath, null);
    }

    public void release() {
        if (GSYVideoManager.instance().listener() == this) GSYVideoManager.releaseAllVideos();
    }

    public StandardGSYVideoPlayer getCurrentPlayer() { return this; }
    public boolean isLooping() { return mLooping; }
    public void setLooping(boolean looping) { mLooping = looping; }
    public View getThumbImageView() { return mThumbImageView; }

    public void setThumbImageView(View view) {
        if (mThumbImageView != null) removeView(mThumbImageView);
        mThumbImageView = view;
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setState(mCurrentState);
    }

    protected void setState(int state) {
        mCurrentState = state;
        boolean showing = state == CURRENT_STATE_PLAYING || state == CURRENT_STATE_PAUSE;
        setViewShowState(mThumbImageView, showing ? INVISIBLE : VISIBLE);
        if (state == CURRENT_STATE_PREPARING) changeUiToPreparingShow();
        else if (state == CURRENT_STATE_PLAYING) changeUiToPlayingClear();
        else if (state != CURRENT_STATE_PAUSE) hideLoading();
    }

    protected void setViewShowState(View view, int visibility) {
        if (view != null) view.setVisibility(visibility);
    }

    private void showLoading() {
        setViewShowState(mLoadingProgressBar, VISIBLE);
        if (mLoadingProgressBar instanceof ENDownloadView) ((ENDownloadView) mLoadingProgressBar).start();
    }

    private void hideLoading() {
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        if (mLoadingProgressBar instanceof ENDownloadView) ((ENDownloadView) mLoadingProgressBar).reset();
    }

    protected void changeUiToPreparingShow() { showLoading(); }
    protected void changeUiToPlayingClear() { hideLoading(); setViewShowState(mThumbImageView, INVISIBLE); }
    protected void changeUiToPlayingBufferingShow() { showLoading(); }
    protected void changeUiToPlayingBufferingClear() { hideLoading(); }

    /** There is no progress timer: nothing is played. */
    protected void cancelProgressTimer() {}

    /** Touch gestures are not handled here; these are the hooks subclasses override. */
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {}
    protected void touchDoubleUp(MotionEvent e) {}

    protected void setDisplay(Surface surface) { GSYVideoManager.instance().setDisplay(surface); }

    public boolean onSurfaceDestroyed(Surface surface) {
        setDisplay(null);
        return true;
    }

    @Override
    public void onPrepared() {
        if (mCurrentState != CURRENT_STATE_PREPARING) return;
        GSYVideoManager.instance().start();
        setState(CURRENT_STATE_PLAYING);
    }

    @Override public void onAutoCompletion() { setState(CURRENT_STATE_AUTO_COMPLETE); }

    @Override
    public void onCompletion() {
        if (GSYVideoManager.instance().listener() == this) GSYVideoManager.instance().setListener(null);
        setState(CURRENT_STATE_NORMAL);
    }

    @Override public void onBufferingUpdate(int percent) {}
    @Override public void onSeekComplete() {}
    @Override public void onError(int what, int extra) { setState(CURRENT_STATE_ERROR); }

    /** 701/702: buffering started/ended. */
    @Override
    public void onInfo(int what, int extra) {
        if (what == 701) changeUiToPlayingBufferingShow();
        else if (what == 702) changeUiToPlayingBufferingClear();
    }

    @Override public void onVideoSizeChanged() {}
    @Override public void onBackFullscreen() {}

    @Override
    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING) setState(CURRENT_STATE_PAUSE);
    }

    @Override public void onVideoResume() { onVideoResume(true); }

    @Override
    public void onVideoResume(boolean seek) {
        if (mCurrentState == CURRENT_STATE_PAUSE) setState(CURRENT_STATE_PLAYING);
    }
}
