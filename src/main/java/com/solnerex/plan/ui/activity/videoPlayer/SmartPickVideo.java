/*
 * Video player view that plays one URL from a list and can switch to another entry without first
 * stopping the current playback. changePlay() prepares the new URL on a temporary GSYVideoManager
 * while the old one keeps playing. Once it is prepared, the shared listener starts it and rewinds
 * it; on seek completion it makes it the global manager, moves the listeners and surface over, and
 * releases the old player. On error the index is rolled back and the temporary player discarded.
 * Drag gestures for progress, volume and brightness and the double-tap handling are switched off,
 * and the loading bar is hidden during buffering.
 */
package com.solnerex.plan.ui.activity.videoPlayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.Surface;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.solnerex.baselibrary.util.DpPxUtils;
import com.solnerex.plan.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SmartPickVideo extends StandardGSYVideoPlayer {
    /**
     * Playlist of URLs indexed by mSourcePosition; it must hold that index before any list setUp
     * overload below is called.
     */
    private List<String> mUrlList = new ArrayList<>();
  /**
   * source position
   */
  private int mSourcePosition = 0;

  /**
   * pre source position
   */
  private int mPreSourcePosition = 0;

  /**
   * Non-null only while a switch is in flight, from resolveStartChange until resolveChangedResult
   * or releaseTmpManager clears it.
   */
  private GSYVideoManager mTmpManager;

  /**
   * Attached only to the temporary manager, so these callbacks describe the incoming video, not
   * the one on screen.
   */
  private GSYMediaPlayerListener gsyMediaPlayerListener = new GSYMediaPlayerListener() {
    @Override
    public void onPrepared() {
      // Starting and then seeking to 0 makes onSeekComplete fire, and that is where the handover
      // happens.
      if (mTmpManager != null) {
        mTmpManager.start();
        mTmpManager.seekTo(0);
      }
    }

    @Override
    public void onAutoCompletion() {

    }

    @Override
    public void onCompletion() {

    }

    @Override
    public void onBufferingUpdate(int percent) {

    }

    @Override
    public void onSeekComplete() {
        if (mTmpManager != null) {
        // Keeps the outgoing manager so its listeners can be copied and its player released after
        // the swap.
        GSYVideoManager last = GSYVideoManager.instance();

        GSYVideoManager.changeManager(mTmpManager);
        mTmpManager.setLastListener(last.lastListener());
        mTmpManager.setListener(last.listener());
        // The old player's display is cleared before the surface goes to the new one, so the two
        // never draw to it together.
        last.setDisplay(null);
        Debuger.printfError("**** showDisplay onSeekComplete ***** " + mSurface);
        Debuger.printfError("**** showDisplay onSeekComplete isValid***** " + mSurface.isValid());
        mTmpManager.setDisplay(mSurface);
        changeUiToPlayingClear();

        resolveChangedResult();
        // Released last, once the new manager already owns the listeners and the surface.
        last.releaseMediaPlayer();
      }
    }

    @Override
    public void onError(int what, int extra) {
      // Rolls the index back. For example, when playing entry 0 and switching to 2,
      // mPreSourcePosition is 0, so mSourcePosition returns to 0.
      mSourcePosition = mPreSourcePosition;
      if (mTmpManager != null)
        mTmpManager.releaseMediaPlayer();

      //出错改回来
      post(new Runnable() {
        @Override
        public void run() {
          // mTmpManager is still non-null here, so resolveChangedResult resets mUrl to the
          // rolled-back entry before clearing it.
          resolveChangedResult();
          Toast.makeText(SmartPickVideo.this.mContext, "change Fail", Toast.LENGTH_LONG).show();
        }
      });
    }

    @Override
    public void onInfo(int what, int extra) {

    }

    @Override
    public void onVideoSizeChanged() {

    }

    @Override
    public void onBackFullscreen() {

    }

    @Override
    public void onVideoPause() {

    }

    @Override
    public void onVideoResume() {

    }

    @Override
    public void onVideoResume(boolean seek) {

    }
  };

  public boolean setUp(List<String> mUrlList, boolean cacheWithPlay, String mTitle) {
    this.mUrlList = mUrlList;
      // Picks the URL at the current index, which is 0 on a new view. An index outside the list
      // throws.
      return setUp(this.mUrlList.get(mSourcePosition), cacheWithPlay, mTitle);
  }

  public boolean setUp(List<String> mUrlList, int mSourcePosition, boolean cacheWithPlay, String mTitle) {
    this.mUrlList = mUrlList;
    this.mSourcePosition = mSourcePosition;
      return setUp(this.mUrlList.get(this.mSourcePosition), cacheWithPlay, mTitle);
  }

  /**
   * Same as the first overload, but it also passes a cache directory to the single-URL setUp.
   */
  public boolean setUp(List<String> mUrlList, boolean cacheWithPlay, File cachePath, String title) {
    this.mUrlList = mUrlList;
      return setUp(this.mUrlList.get(this.mSourcePosition), cacheWithPlay, cachePath, title);
  }

  private CardView cardView;
  
  @Override
  public int getLayoutId() {
    return R.layout.empty_control_video;
  }

  /**
   * 完整布局
   *
   * @param context
   * @param attrs
   */
  public SmartPickVideo(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void init(Context context) {
    super.init(context);

    // card_bg must exist in the layout returned by getLayoutId; otherwise cardView stays null and
    // setStateChange fails.
    cardView = findViewById(R.id.card_bg);

  }

  /**
   * Passing true rounds the card to 30 dp corners and pauses; passing false squares the corners
   * and resumes.
   */
  public void setStateChange(Boolean playing){
    if (playing) {
      // pause
      cardView.setRadius(DpPxUtils.dp2px(mContext.getResources(), 30.0F));
      onVideoPause();
    }else {
      //play
      cardView.setRadius(0);
      onVideoResume();
    }
  }

  /**
   * 只有正常布局
   *
   * @param context
   */
  public SmartPickVideo(Context context, Boolean fullFlag) {
    super(context, fullFlag);
  }


  public SmartPickVideo(Context context) {
    super(context);
  }

  /**
   * 禁止触摸滑动：调整进度，音量，亮度
   *
   * @param absDeltaX
   * @param absDeltaY
   */
  @Override
  protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
    // The super call runs first and sets the gesture flags. Clearing them afterwards means a drag
    // never changes progress, volume or brightness.
    super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY);
    mChangePosition = false;  //调整进度
    mChangeVolume = false;  //调整音量
    mBrightness = false;  //调整亮度
  }

  @Override
  protected void touchDoubleUp(MotionEvent e) {
    //如果不需要双击暂停播放的功能，不要调用super或者不处理
  }

  @Override
  protected void changeUiToPlayingBufferingShow() {
    // Both buffering states reuse the preparing UI and then hide the loading bar.
    super.changeUiToPreparingShow();
    setViewShowState(mLoadingProgressBar, INVISIBLE);//不需要loading动画
  }

  @Override
  protected void changeUiToPlayingBufferingClear() {
    super.changeUiToPreparingShow();
    setViewShowState(mLoadingProgressBar, INVISIBLE);//不需要loading动画
  }

  // 播放完成了
  @Override
  public void onAutoCompletion() {
    super.onAutoCompletion();
    // Dropping the temporary manager here keeps a half-finished switch from outliving playback;
    // onCompletion does the same.
    releaseTmpManager();
  }

  @Override
  public void onCompletion() {
    super.onCompletion();
    releaseTmpManager();
  }

  /**
   * 播放对应的下标视频
   */
  public void changePlay(int position) {
    resolveStartChange(position);
  }

  //释放掉选集的
  private void releaseTmpManager() {
    if (mTmpManager != null) {
      mTmpManager.releaseMediaPlayer();
      mTmpManager = null;
    }
  }

  private void resolveChangeUrl(boolean cache, File cachePath, String url) {
    // Does nothing outside a switch, so callers must run it before mTmpManager is cleared.
    if (mTmpManager != null) {
      mCache = cache;
      mCachePath = cachePath;
      mOriginUrl = url;
      mUrl = url;
    }
  }

  private void resolveStartChange(int mSourcePosition) {
      // Switching to the current entry or past the end of the list is ignored. Outside the
      // playing, paused and completed states, nothing changes, including the index.
      if (this.mSourcePosition == mSourcePosition || mSourcePosition >= mUrlList.size()) {
        return;
      }

    //正常播放或者暂停
    if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE) {
      //开始播放
      String url = mUrlList.get(mSourcePosition);
      cancelProgressTimer();
      if (mTitle != null && mTitleTextView != null)
        mTitleTextView.setText(mTitle);
      //onPrepared中start();
      mPreSourcePosition = this.mSourcePosition;
      this.mSourcePosition = mSourcePosition;
      mTmpManager = GSYVideoManager.tmpInstance(gsyMediaPlayerListener);
      mTmpManager.initContext(getContext().getApplicationContext());
      resolveChangeUrl(mCache, mCachePath, url);
      // The new entry is prepared with the current headers, looping, speed and cache settings, so
      // it plays like the old one.
      mTmpManager.prepare(mUrl, mMapHeadData, mLooping, mSpeed, mCache, mCachePath, null);
      changeUiToPlayingBufferingShow();
    } else if (mCurrentState == CURRENT_STATE_AUTO_COMPLETE) {
      //播放完成，重新播放
      mPreSourcePosition = this.mSourcePosition;
      this.mSourcePosition = mSourcePosition;
      // After playback has ended there is nothing left on screen to keep, so the view is simply
      // set up again with the new URL and started.
      setUp(mUrlList.get(mSourcePosition), false, "");
      startPlayLogic();
    }
  }

  //切换到选集的资源
  private void resolveChangedResult() {
    // Commits the switch: mUrl and the related fields now describe the entry at mSourcePosition,
    // and clearing mTmpManager marks the view as idle.
    String url = mUrlList.get(mSourcePosition);
    resolveChangeUrl(mCache, mCachePath, url);
    mTmpManager = null;
  }

  /**
   * 做自己想要的任何操作！此时会销毁 Surface！
   *
   * @param surface
   * @return
   */
  @Override
  public boolean onSurfaceDestroyed(Surface surface) {
        // Only the display is detached here; the player itself is not released.
        setDisplay(null);
    return true;
  }
}
