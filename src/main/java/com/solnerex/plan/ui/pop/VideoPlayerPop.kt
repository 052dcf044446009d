/*
 * Shows a bottom popup that loops one video out of a list, with previous and next buttons, the
 * current video's name and tips, and a start button. onCreate finds the views and sets
 * playPosition from index. initVideo then hands the player every path and the starting index, and
 * setSelectInfo(true) fills in the details without switching playback. Playback starts in onShow,
 * and all players are released after dismissal.
 */
package com.solnerex.plan.ui.pop

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.core.BottomPopupView
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.solnerex.baselibrary.ext.loadUrl
import com.solnerex.baselibrary.ext.onClick
import com.solnerex.plan.R
import com.solnerex.plan.data.VideoBean
import com.solnerex.plan.ui.activity.videoPlayer.SmartPickVideo
import com.solnerex.plan.ui.adapter.VideoTipAdapter
import com.solnerex.provider.common.getVideoShowPath

class VideoPlayerPop(
    context: Context,
    val videoList: List<VideoBean>,
    val index: Int,
    val listener: OnStartListener
) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.pop_video
    }

    private lateinit var videoNameTv: TextView
    private lateinit var lastVideoTv: ImageView
    private lateinit var nextVideoTv: ImageView
    private lateinit var tipRv: RecyclerView
    private lateinit var tipAdapter: VideoTipAdapter
    private lateinit var videoPlayer: SmartPickVideo
    private lateinit var coverImageView :ImageView
    /**
     * Index into videoList for the video currently shown; the prev and next clicks change it.
     */
    private var playPosition = 0

    override fun onCreate() {
        super.onCreate()
        videoNameTv = findViewById(R.id.videoNameTv)
        lastVideoTv= findViewById(R.id.lastVideoTv)
        nextVideoTv = findViewById(R.id.nextVideoTv)
        tipRv = findViewById(R.id.tipRv)
        //视频简介
        tipAdapter = VideoTipAdapter(context)
        tipRv.layoutManager= LinearLayoutManager(context)
        tipRv.adapter=tipAdapter
        //默认播放位置
        playPosition=index

        //初始化播放器
        initVideo()
        // true skips changePlay, because setUp already started at index.
        setSelectInfo(true)
        //点击监听
        lastVideoTv.onClick {
            playPosition--
            setSelectInfo()
        }
        nextVideoTv.onClick {
            playPosition++
            setSelectInfo()
        }
        val startTv = findViewById<TextView>(R.id.startTv)
        startTv.onClick {
            // listener.onStart runs only once the popup has finished dismissing.
            dismissWith {
                listener.onStart()
            }

        }

    }

    private fun initVideo() {
        videoPlayer = findViewById(R.id.videoPlayer)
        coverImageView=ImageView(videoPlayer.context).apply {
            scaleType=ImageView.ScaleType.CENTER_CROP
        }
        videoPlayer.thumbImageView = coverImageView
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_FULL)

        val playList: MutableList<String> = ArrayList()
        // Paths keep videoList order, so player indexes line up with playPosition.
        videoList.forEach {
            playList.add(it.video.getVideoShowPath())
        }
        videoPlayer.setUp(playList, index, true, "")
        videoPlayer.setLooping(true)

    }

    private fun setSelectInfo(isFirst: Boolean = false) {
        // Out-of-range positions leave the player and the displayed details unchanged.
        if (playPosition in videoList.indices) {
            if (!isFirst) {
                videoPlayer.changePlay(playPosition)
            }
            coverImageView.loadUrl(videoList[playPosition].cover)
            // At the ends the arrows are disabled: with 3 videos, position 0 disables previous and
            // position 2 disables next.
            lastVideoTv.isEnabled = playPosition != 0
            nextVideoTv.isEnabled = playPosition != videoList.size - 1
            videoNameTv.text = videoList[playPosition].name
            tipAdapter.setData(videoList[playPosition].tips)
        }

    }

    override fun onShow() {
        super.onShow()
        // Playback waits until the popup is actually shown, not just created.
        videoPlayer.startPlayLogic()

    }

    override fun doAfterDismiss() {
        super.doAfterDismiss()
        // Releases every GSY player, not only this popup's.
        GSYVideoManager.releaseAllVideos()
    }

    interface OnStartListener {
        fun onStart()
    }
}
