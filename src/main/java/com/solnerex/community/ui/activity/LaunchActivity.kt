/*
 * Runs the launch screen: it either plays a locally cached ad video with a counting-down skip
 * button, or moves on after 500 ms. initView makes the choice from the "first_agree" flag and the
 * ad config last stored in MMKV under "mmkv_screen_config". getAdConfig then fetches a fresh
 * config in the background and stores it, so it only affects the next launch. downloadVideo
 * fetches a missing video for later use. startNextActivity is the single exit: it is reached by
 * the countdown, the skip click or a timer, and it removes the pending tick and finishes.
 */
package com.solnerex.community.ui.activity

import android.content.Intent
import android.os.Handler
import android.os.Looper

import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.tencent.mmkv.MMKV
import com.solnerex.baselibrary.data.net.RetrofitFactory
import com.solnerex.baselibrary.downlaod.FileSDCardUtil
import com.solnerex.baselibrary.ext.convert
import com.solnerex.baselibrary.ext.onClick
import com.solnerex.baselibrary.ext.setVisible
import com.solnerex.baselibrary.mvp.view.activity.BaseActivity
import com.solnerex.baselibrary.util.Internals
import com.solnerex.community.R
import com.solnerex.community.data.LaunchAdBean
import com.solnerex.community.data.api.AppApi
import com.solnerex.community.databinding.ActivityLaunchBinding
import com.solnerex.community.ui.activity.main.MainActivity
import com.solnerex.dynamic.ui.activity.comment.CommentActivity
import com.solnerex.dynamic.ui.activity.userDetail.UserDetailActivity
import com.solnerex.login.ui.login.LoginActivity
import com.solnerex.provider.common.deleteDownloadFile
import com.solnerex.provider.common.getDownloadFile
import com.solnerex.provider.common.getVideoShowPath
import com.solnerex.provider.common.isLogined
import com.solnerex.provider.common.isNewUser
import com.solnerex.rxdownload.delete
import com.solnerex.rxdownload.download
import com.solnerex.rxdownload.task.Task

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.Timer
import java.util.TimerTask

class LaunchActivity : BaseActivity<ActivityLaunchBinding>() {
    /**
     * Bound to the main looper, so TimeRunnable's view updates and its re-posting happen on the UI
     * thread.
     */
    private val mHandler: Handler = Handler(Looper.getMainLooper())
    private var mRunnable: TimeRunnable = TimeRunnable()
    /**
     * Seconds left on the skip button; TimeRunnable lowers it once per tick.
     */
    private var time: Int = 5
    /**
     * Receives the show path of the stored ad URL, plays it looping in full-screen crop mode and
     * starts the countdown at once with a zero delay.
     */
    private fun initVideo(url: String?) {
        val skipTv = mBinding.skipTv
        skipTv.setVisible(true)
        val adVideo = mBinding.adVideo
        // 设置播放 URL
        adVideo.setUp(url,true,"");
        // 全屏裁剪显示
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_FULL);
        adVideo.setLooping(true)
        // 开始播放
        adVideo.startPlayLogic()
        mHandler.postDelayed(mRunnable!!, 0)
    }

    private fun startNextActivity() {
        // Users who are not logged in or are marked new go to login. Everyone else gets
        // MainActivity, plus a deep-link target on top.
        if (!isLogined() || isNewUser()) {
            MainActivity@ this.startActivity(Intent(this, LoginActivity::class.java))
        } else {
            MainActivity@ this.startActivity(Intent(this, MainActivity::class.java))
            val data = intent.data
            if (data != null) {
                // A missing "id" becomes an empty string. A type other than "thread" or "user", or
                // no type at all, opens nothing beyond MainActivity.
                val id = data.getQueryParameter("id") ?: ""
                val type = data.getQueryParameter("type") ?: ""
                if (type == "thread") {
                    Internals.internalStartActivity(
                        this,
                        CommentActivity::class.java,
                        arrayOf("dynamic_id" to id)
                    )
                } else if (type == "user") {
                    Internals.internalStartActivity(
                        this,
                        UserDetailActivity::class.java,
                        arrayOf("key_user_id" to id)
                    )
                }
            }
        }
        // Stops any queued tick so the countdown cannot call this method again after the screen
        // closes.
        mHandler.removeCallbacks(mRunnable)
        finish()
    }

    /**
     * Fetches the ad config on the io scheduler and handles it on the main thread; errors and
     * completion are ignored.
     */
    private fun getAdConfig() = RetrofitFactory.instance
        .create(AppApi::class.java)
        .screenAd()
        .convert()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(object : Observer<LaunchAdBean> {
            override fun onSubscribe(d: Disposable) {

            }

            override fun onError(e: Throwable) {

            }

            override fun onComplete() {

            }

            override fun onNext(bean: LaunchAdBean) {
                // Reads the previous config before the overwrite below, so its URL can still be
                // compared.
                val config =
                    MMKV.defaultMMKV().decodeParcelable("mmkv_screen_config", LaunchAdBean::class.java)
                val oldUrl = config?.url
                //新旧路径不一样，删除旧视频
                if (!oldUrl.isNullOrEmpty() && oldUrl != bean.url) {
                    oldUrl.deleteDownloadFile()
                    oldUrl.delete()
                }
                //保存最后一次的广告信息
                MMKV.defaultMMKV().encode("mmkv_screen_config", bean)
            }
        })

    /**
     * Saves the video to the public movies cache directory. On error, deleteDownloadFile and
     * delete run for the URL, so the next launch finds no file and downloads again.
     */
    private fun downloadVideo(url: String) {
        Task(
            url = url,
            dir = FileSDCardUtil.getInstance().publickDiskMoviesCacheDir
        )
            .download()
            .subscribeBy(
                onError = { //下载错误回调
                    url.deleteDownloadFile()
                    url.delete()
                },
                onComplete = {

                },
                onNext = { }
            )
    }

    private inner class TimeRunnable : Runnable {
        override fun run() {
            // Posts itself again first, so it ticks every second until the next screen opens or
            // onDestroy removes it. From
            // time 5 it shows "(5 s)" down to "(0 s)", then time reaches -1 and the next screen
            // opens, about 5 s after playback starts.
            mHandler.postDelayed(this, 1000)
            mBinding.skipTv
                .text = "${getString(R.string.skip)}(${time} s)"
            time--
            if (time < 0) startNextActivity()
        }
    }

    /**
     * Releases the player and drops queued ticks so TimeRunnable does not touch views after
     * destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        mBinding.adVideo.getCurrentPlayer().release();
        mHandler.removeCallbacks(mRunnable)
    }

    override fun layoutBindingView() = ActivityLaunchBinding.inflate(layoutInflater)
    override fun initData() {

    }

    override fun initMvp() {

    }

    /**
     * If a launcher MAIN intent starts this screen while the task already holds other activities,
     * the screen just finishes and the existing task shows instead.
     */
    override fun initView() {
        if (!isTaskRoot) {
            val mainIntent = intent
            if (mainIntent != null && mainIntent.hasCategory(Intent.CATEGORY_LAUNCHER)
                && Intent.ACTION_MAIN == mainIntent.action
            ) {
                finish()
                return
            }
        }
        //是否同意了应用协议
        val agree = MMKV.defaultMMKV().decodeBool("first_agree")
        // Ads are shown only after the app agreement has been accepted.
        if (agree) {
            val config =
                MMKV.defaultMMKV().decodeParcelable("mmkv_screen_config", LaunchAdBean::class.java)
            val absoluteUrl = config?.url
            //如果缓存中有广告链接，并且本地有这个视频，直接播放
            if (!absoluteUrl.isNullOrEmpty() && absoluteUrl.getDownloadFile().exists()) {
                initVideo(absoluteUrl.getVideoShowPath())
            } else {
                //本地没有缓存视频，隐藏跳过按钮，直接跳转主页面
                mBinding.skipTv.setVisible(false)
                // Moves on after 500 ms with the skip button hidden.
                Timer().schedule(object : TimerTask() {
                    override fun run() {
                        this@LaunchActivity.startNextActivity()
                    }
                },500)
                //如果这个视频本地没有，则去后台下载这个视频
                if (!absoluteUrl.isNullOrEmpty() && !absoluteUrl.getDownloadFile().exists()) {
                    downloadVideo(absoluteUrl)
                }
            }
            //后台获取广告信息
            getAdConfig()
        } else {
            //没有同意过应用协议
            Timer().schedule(object : TimerTask() {
                override fun run() {
                    this@LaunchActivity.startNextActivity()
                }
            },500)
        }
        // The skip button ends the countdown early through the same exit path.
        mBinding.skipTv.onClick {
            startNextActivity()
        }
    }

    override fun loadData() {
    }
}
