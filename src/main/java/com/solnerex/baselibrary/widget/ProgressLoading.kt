/*
 * Shows an animated loading image inside a themed Dialog. The constructor is private, so every
 * instance comes from create, which builds the dialog, centres it over a light dim and takes the
 * AnimationDrawable from the image's background. showLoading and hideLoading then pair showing the
 * dialog with starting the animation, and dismissing it with stopping the animation.
 */
package com.solnerex.baselibrary.widget

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.view.Gravity
import android.widget.ImageView
import com.solnerex.baselibrary.R

/**
 * 加载进度对话框
 *
 */
class ProgressLoading private constructor(context: Context, themeResId: Int) : Dialog(context, themeResId) {

    /** Each dialog's show and hide drive that dialog's own animation. */
    private lateinit var animDrawable: AnimationDrawable

    /**
     * Only the latest dialog is kept. Each create overwrites it.
     */
    companion object {
        private var mDialog: ProgressLoading? = null

        fun create(context: Context?): ProgressLoading {
            // A null context throws here because of the !!.
            mDialog = ProgressLoading(context!!, R.style.LightProgressDialog)
            mDialog!!.setContentView(R.layout.progress_dialog)
            mDialog!!.setCancelable(true)
            mDialog!!.setCanceledOnTouchOutside(false)

            val lp = mDialog!!.window?.attributes
            lp?.gravity = Gravity.CENTER
            // A dim amount of 0.2 on the 0-to-1 scale darkens the screen behind only slightly.
            lp?.dimAmount = 0.2f
            mDialog!!.window?.attributes = lp
            val ll = mDialog!!.findViewById<ImageView>(R.id.iv_loading)
            // The background of iv_loading must be an AnimationDrawable, or this cast throws; it
            // also sets the lateinit field before any show.
            mDialog!!.animDrawable = ll.background as AnimationDrawable
            return mDialog!!
        }


    }

    fun showLoading() {
        // This guard stops a second call from showing the dialog again and restarting the
        // animation.
        if (!isShowing) {
            super.show()
            animDrawable.start()
        }
    }

    fun hideLoading() {
        super.dismiss()
        animDrawable.stop()
    }
}
