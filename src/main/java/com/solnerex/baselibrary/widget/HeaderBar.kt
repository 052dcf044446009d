/*
 * A title bar view that inflates its layout straight into itself and reads its XML attributes
 * once, at construction, into fields. It then applies those fields to the back icon, title, right
 * text, background and bottom line. The back icon closes the hosting Activity when tapped. Getters
 * expose the child views for callers to change later, and setDeleteListener turns the right-hand
 * image and text into a two-state toggle.
 */
package com.solnerex.baselibrary.widget

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.solnerex.baselibrary.R
import com.solnerex.baselibrary.databinding.LayoutHeaderBarBinding
import com.solnerex.baselibrary.ext.onClick
import com.solnerex.baselibrary.ext.setVisible

class HeaderBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private var isShowBack = true
    private var headBackground = R.color.common_white
    private var backSrc = R.drawable.icon_back_black
    /**
     * The properties are initialised in order before the init block below runs, so the binding
     * already exists when initView uses it.
     */
    private val mBinding = LayoutHeaderBarBinding.inflate(LayoutInflater.from(context), this, true)
    private var isShowBottomLine = false
    private var titleText: String? = null
    private var rightText: String? = null
    private var rightTextColor: Int = 0
    private var titleTextColor: Int = 0

    init {
        // When attrs is null, such as when the view is built in code, every read below falls back
        // to its given default.
        val array = context.obtainStyledAttributes(attrs, R.styleable.HeaderBar)
        isShowBack = array.getBoolean(R.styleable.HeaderBar_isShowBack, true)
        isShowBottomLine = array.getBoolean(R.styleable.HeaderBar_isShowBottom, false)
        titleText = array.getString(R.styleable.HeaderBar_titleText)
        rightText = array.getString(R.styleable.HeaderBar_rightText)
        headBackground = array.getResourceId(R.styleable.HeaderBar_headBackground, R.color.common_white)
        backSrc = array.getResourceId(R.styleable.HeaderBar_backImage, R.drawable.icon_back_black)
        rightTextColor = array.getColor(R.styleable.HeaderBar_rightTextColor, context.resources.getColor(R.color.text_light_dark))
        titleTextColor = array.getColor(R.styleable.HeaderBar_titleTextColor, Color.BLACK)
        // initView reads only the fields copied above, never the typed array, so recycling the
        // array afterwards is fine.
        initView()
        array.recycle()
    }

    private fun initView() {
        mBinding.mRightTv.setTextColor(rightTextColor)
        mBinding.mTitleTv.setTextColor(titleTextColor)
        mBinding.mLeftIv.setVisible(isShowBack)
        mBinding.mBottomLine.setVisible(isShowBottomLine)
        // A missing titleText attribute keeps whatever text the layout itself gives the title.
        if (titleText != null) {
            mBinding.mTitleTv.text = titleText
        }
        mBinding.mHead.setBackgroundResource(headBackground)
        mBinding.mLeftIv.setImageResource(backSrc)
        // Without a rightText attribute, the right text keeps the visibility set in the layout.
        if (rightText != null) {
            mBinding.mRightTv.text = rightText
            mBinding.mRightTv.visibility = View.VISIBLE
        }
        // The tap closes the screen only when the view's context is an Activity; any other context
        // makes the tap do nothing.
        mBinding.mLeftIv.onClick {
            if (context is Activity) {
                (context as Activity).finish()
            }
        }
    }

    val leftView: ImageView get() {
        return mBinding.mLeftIv
    }

    fun getTitleView(): TextView {
        return mBinding.mTitleTv
    }

    fun getRightView(): TextView {
        return mBinding.mRightTv
    }

    val rightIv: ImageView get() {
        return mBinding.mRightIv
    }

    fun getRightText(): String {
        return mBinding.mRightTv.text.toString()
    }

    val rightTv: TextView get() {
        return mBinding.mRightTv
    }

    fun setTitleText(title: String) {
        mBinding.mTitleTv.text = title
    }

    fun setBackImageTint(tint: Int) {
        mBinding.mLeftIv.setColorFilter(tint)
    }

    /**
     * The image starts visible and the text is set to 完成. Tapping the image hides it, shows the
     * text and reports true. Tapping the text does the reverse and reports false. The text's
     * starting visibility is left unchanged.
     */
    fun setDeleteListener(listener: DeleteListener) {
        mBinding.mRightIv.visibility = View.VISIBLE
        mBinding.mRightTv.text = "完成"
        mBinding.mRightIv.setOnClickListener {
            mBinding.mRightIv.visibility = View.GONE
            mBinding.mRightTv.visibility = View.VISIBLE
            listener.onDeleteListener(true)
        }

        mBinding.mRightTv.setOnClickListener {
            mBinding.mRightIv.visibility = View.VISIBLE
            mBinding.mRightTv.visibility = View.GONE
            listener.onDeleteListener(false)
        }
    }

    interface DeleteListener {
        fun onDeleteListener(isDelete: Boolean)
    }
}
