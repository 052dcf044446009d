/*
 * Keeps StandardGSYVideoPlayer's playback behaviour but inflates its own layout, so that layout
 * file decides which controls appear.
 */
package com.solnerex.lib_ble.ui

import android.content.Context
import android.util.AttributeSet
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.solnerex.lib_ble.R

/**
 * Player without controls for the guide video: only the surface and the loading view.
 */
class EmptyControlVideo(context: Context, attrs: AttributeSet?) : StandardGSYVideoPlayer(context, attrs) {

    override fun getLayoutId(): Int = R.layout.empty_control_video
}
