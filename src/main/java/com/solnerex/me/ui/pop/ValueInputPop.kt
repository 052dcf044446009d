/*
 * A centred popup window lets the user edit one numeric value, shown under a title with a unit
 * beside it. The init block binds the views, attaches an input watcher and the button handlers,
 * and sets the window properties. Confirm accepts only numbers from 10 to 300 inclusive, passes
 * the result to OnTextInputListener and closes the popup. showPopupWindow dims the activity
 * background to 0.65 when the popup opens, and the dismiss listener restores it to 1, so every way
 * of closing undoes the dimming.
 */
package com.solnerex.me.ui.pop

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import com.solnerex.baselibrary.ext.onClick
import com.solnerex.baselibrary.ext.toast
import com.solnerex.baselibrary.utils.WindowUtils
import com.solnerex.me.R
import com.solnerex.me.databinding.PopValueInputBinding
import com.solnerex.provider.common.getResString
import java.util.regex.Pattern

class ValueInputPop(
    var mContext: Activity,
    title: String,
    unit:String,
    value:String,
    val listener: OnTextInputListener
) : PopupWindow() {

    private val mBinding = PopValueInputBinding.inflate(LayoutInflater.from(mContext))

    init {
        mBinding.titleTv.text = title
        mBinding.unitTv.text = unit
        mBinding.valueEt.setText(value)
        // Puts the cursor after the prefilled text so typing continues from the end.
        mBinding.valueEt.setSelection(value.length)
        mBinding.valueEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
            override fun afterTextChanged(s: Editable?) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The pattern matches one or more digits followed by exactly one more character of
                // any kind. For "72." (length 3) the limit becomes 4, so "72.5" is the longest
                // text accepted.
                if (Pattern.compile("^\\d+.\$").matcher(s).matches()) {
                    // allow only one more character once the separator has been typed
                    mBinding.valueEt.filters = arrayOf(
                        InputFilter.LengthFilter(s.length + 1)
                    )
                }
            }

        })
        mBinding.mConfirmBtn.setOnClickListener {
            // With empty input the title is shown as a toast and the popup stays open.
            if (mBinding.valueEt.text.isNullOrEmpty()) {
                mContext.toast(title)
                return@setOnClickListener
            }
            // A value that doesn't parse and a value outside 10..300 both show the same tip and
            // keep the popup open. isChange compares strings, so editing "70" to "70.0" counts as
            // a change.
            if (try {
                    mBinding.valueEt.text.toString().toFloat() in 10f..300f
                } catch (e: NumberFormatException) {
                    mContext.toast(getResString(R.string.body_value_input_tip))
                    return@setOnClickListener
                }) {
                listener.onTextInput(mBinding.valueEt.text.toString() != value, mBinding.valueEt.text.toString())
                dismiss()
            } else {
                mContext.toast(getResString(R.string.body_value_input_tip))
            }
        }
        mBinding.closeIv.onClick {
            dismiss()
        }

        // The popup is focusable so the EditText can get the keyboard. Touches outside it don't
        // close it.
        isOutsideTouchable = false
        contentView = mBinding.root
        height = WindowManager.LayoutParams.WRAP_CONTENT
        width = WindowManager.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isClippingEnabled = false
        setBackgroundDrawable(ColorDrawable(0x00000000)) // 设置背景色
        animationStyle = R.style.AnimBottom //设置加载动画

        // The key listener returns false, so key events are not consumed and pass on as usual.
        val listener = View.OnKeyListener { _, _, _ ->
            false
        }
        mBinding.root.setOnKeyListener(listener)
        setOnDismissListener {
            WindowUtils.dimBackground(0.65f, 1f, mContext)
        }

    }


    fun showPopupWindow(parent: android.view.View) {
        // The check keeps the popup from being shown twice, which would also apply the dimming
        // twice.
        if (!isShowing) {
            showAtLocation(parent, Gravity.CENTER, 0, 0)
            WindowUtils.dimBackground(1f, 0.65f, mContext)
        }
    }

    /**
     * isChange is true when the confirmed text differs from the initial value string.
     */
    fun interface OnTextInputListener {
        fun onTextInput(isChange: Boolean, value: String)
    }
}
