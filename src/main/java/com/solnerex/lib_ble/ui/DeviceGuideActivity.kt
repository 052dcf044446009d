/*
 * Plays a looping pump video and enables the next button only while the confirmation box is
 * ticked. The button opens DeviceConnectActivity and forwards the version_type extra. Playback
 * pauses, resumes and is released along with the activity lifecycle through GSYVideoManager.
 */
package com.solnerex.lib_ble.ui

import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.solnerex.baselibrary.ext.onClick
import com.solnerex.baselibrary.mvp.view.activity.BaseActivity
import com.solnerex.baselibrary.util.Internals
import com.solnerex.lib_ble.R
import com.solnerex.lib_ble.databinding.ActivityDeviceGuideBinding

class DeviceGuideActivity : BaseActivity<ActivityDeviceGuideBinding>() {

    override fun layoutBindingView(): ActivityDeviceGuideBinding {
        return ActivityDeviceGuideBinding.inflate(layoutInflater)
    }

    override fun initMvp() {
    }

    override fun initView() {
        with(mBinding) {
            // Ticking and unticking the box toggles nextBtn; its state before the first change
            // comes from the layout.
            confirmCheck.setOnCheckedChangeListener { _, isChecked ->
                nextBtn.isEnabled = isChecked
            }
            // Releases any player left from another screen before setting this one up. Full-screen
            // type is a global GSYVideoType setting, so it also affects other players.
            GSYVideoManager.instance().releaseMediaPlayer()
            GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_FULL)
            // android.resource URI built from the package name and the raw resource id, so the
            // video plays straight from the app package.
            val source =
                "android.resource://" + packageName + "/" + R.raw.pump
            videoPlayer.setUp(source, false, "")
            videoPlayer.setLooping(true)
            videoPlayer.startPlayLogic()
            nextBtn.onClick {
                // version_type is passed on unchanged, including null when this activity received
                // none.
                Internals.internalStartActivity(
                    this@DeviceGuideActivity,
                    DeviceConnectActivity::class.java,
                    arrayOf("version_type" to intent.getStringExtra("version_type"))
                )
            }
        }

    }

    override fun initData() {
    }

    override fun loadData() {
    }

    override fun onPause() {
        super.onPause()
        GSYVideoManager.onPause()
    }

    override fun onResume() {
        super.onResume()
        GSYVideoManager.onResume()
    }

    /**
     * All videos are released before super.onDestroy() runs.
     */
    override fun onDestroy() {
        GSYVideoManager.releaseAllVideos()
        super.onDestroy()
    }
}
