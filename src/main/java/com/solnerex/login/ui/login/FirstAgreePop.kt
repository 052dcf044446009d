/*
 * Shows the first-launch consent popup with two bracketed, blue, clickable names for the user
 * agreement and the privacy policy. Each name is built as its own SpannableString, then appended
 * after fixed text into one builder shown in protocolTv. Tapping a name opens its fixed agreement
 * page through startH5Protocol, with that name as the title. Agreeing calls the listener, then
 * init(context), then stores first_agree=true in the default MMKV before closing. Cancelling exits
 * the app through AppManager.
 */
package com.solnerex.login.ui.login

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.ScrollingMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.tencent.mmkv.MMKV
import com.solnerex.baselibrary.core.AppManager
import com.solnerex.baselibrary.ext.onClick
import com.solnerex.baselibrary.util.CustomLinkMovementMethod
import com.solnerex.baselibrary.util.MyTextView
import com.solnerex.lib_um.init
import com.solnerex.login.R
import com.solnerex.provider.common.getResString
import com.solnerex.provider.common.startH5Protocol

class FirstAgreePop(context: Context, val listener: OnAgreeListener) : CenterPopupView(context) {

    /**
     * The agree callback runs before init(context) and before the first_agree flag is written.
     */
    interface OnAgreeListener {
        fun agree()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_first_agree
    }

    override fun onCreate() {
        super.onCreate()
        // Each span runs from 0 to the string's full length, so the 《》 brackets are tappable and
        // blue too.
        val privacyName = SpannableString("《${resources.getString(R.string.privacy)}》")
        privacyName.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                startH5Protocol(
                    resources.getString(R.string.privacy),
                    "https://app.example/agreement/privacy_agreement.html"
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = resources.getColor(R.color.protocol_blue)
            }
        }, 0, privacyName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val agreeName = SpannableString("《${resources.getString(R.string.use_protocol)}》")
        agreeName.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                startH5Protocol(
                    resources.getString(R.string.use_protocol),
                    "https://app.example/agreement/user_agreement.html"
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = resources.getColor(R.color.protocol_blue)
            }
        }, 0, agreeName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The result reads: intro text, user agreement name, the "and" text, then privacy name;
        // each appended SpannableString keeps its span.
        val builder = SpannableStringBuilder()
        builder.append(getResString(R.string.check_whole_protocol))
        builder.append(agreeName)
        builder.append(getResString(R.string.and))
        builder.append(privacyName)
        findViewById<MyTextView>(R.id.protocolTv).text = builder
        findViewById<MyTextView>(R.id.protocolTv).setLocalLinkMovementMethod(CustomLinkMovementMethod.getInstance())
        // contentTv only scrolls the text from its layout and has no clickable spans here, unlike
        // AgreementUpdatePop.
        findViewById<TextView>(R.id.contentTv).movementMethod = ScrollingMovementMethod.getInstance()
        findViewById<Button>(R.id.agreeBtn).onClick {
            listener.agree()
            init(context)
            // The flag is written only on agree; cancelling exits without writing it, so the key
            // stays unset.
            MMKV.defaultMMKV().encode("first_agree", true)
            dismiss()
        }
        findViewById<Button>(R.id.cancelBtn).onClick {
            AppManager.getInstance().exitApp(context)
            dismiss()
        }
    }
}
