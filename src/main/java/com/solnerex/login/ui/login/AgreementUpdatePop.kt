/*
 * Shows a centered popup announcing updated agreement text. Each match of each linked pattern in
 * the bean's content becomes a clickable blue span that opens that entry's url. Agreeing stores
 * the bean's version under "protocol_version" in the default MMKV and closes the popup. Cancelling
 * exits the app through AppManager. The layout is shared with the first-launch popup, so its
 * separate protocol line is hidden here.
 */
package com.solnerex.login.ui.login

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.tencent.mmkv.MMKV
import com.solnerex.baselibrary.core.AppManager
import com.solnerex.baselibrary.ext.onClick
import com.solnerex.baselibrary.ext.setVisible
import com.solnerex.baselibrary.util.CustomLinkMovementMethod
import com.solnerex.login.R
import com.solnerex.login.data.AgreementBean
import com.solnerex.provider.common.startH5Protocol
import java.util.regex.Pattern

class AgreementUpdatePop(
    context: Context,
    val agreementBean: AgreementBean
) :
    CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.pop_first_agree
    }

    override fun onCreate() {
        super.onCreate()
        val content = SpannableString(agreementBean.content)
        // Each content entry is a pattern whose matches link to its url
        agreementBean.contentUrls?.forEach { url ->
            val p = Pattern.compile(url.content)
            val m = p.matcher(content)
            // Each find() resumes after the previous match, so every non-overlapping occurrence
            // gets its own span; a phrase that appears twice gets two links.
            while (m.find()) {
                val start = m.start()
                val end = m.end()
                content.setSpan(
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            // Only the url comes from the entry; the page is opened with an empty
                            // title.
                            startH5Protocol("", url.url)
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.color = resources.getColor(R.color.protocol_blue)
                        }
                    },
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        findViewById<TextView>(R.id.titleTv).text = agreementBean.title
        findViewById<TextView>(R.id.protocolTv).setVisible(false)
        findViewById<TextView>(R.id.contentTv).text = content
        // Without a movement method, contentTv would not pass taps to the ClickableSpans.
        findViewById<TextView>(R.id.contentTv).movementMethod =
            CustomLinkMovementMethod.getInstance()
        findViewById<Button>(R.id.agreeBtn).onClick {
            MMKV.defaultMMKV().encode("protocol_version", agreementBean.version)
            dismiss()
        }
        findViewById<Button>(R.id.cancelBtn).onClick {
            AppManager.getInstance().exitApp(context)
            dismiss()
        }
    }
}
