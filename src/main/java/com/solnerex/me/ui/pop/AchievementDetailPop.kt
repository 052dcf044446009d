/*
 * Shows one medal's details in a full-screen popup (icon, title and description) and a status
 * line. The status line gives the completion time for an achieved medal or the progress toward its
 * target otherwise. All views are filled once in onCreate from the bean passed to the constructor.
 */
package com.solnerex.me.ui.pop

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lxj.xpopup.impl.FullScreenPopupView
import com.solnerex.baselibrary.ext.loadUrl
import com.solnerex.baselibrary.ext.onClick
import com.solnerex.baselibrary.ext.setVisible
import com.solnerex.baselibrary.util.DateUtils
import com.solnerex.me.R
import com.solnerex.me.data.MedalListBean
import com.solnerex.provider.common.getResString

@SuppressLint("ViewConstructor")
class AchievementDetailPop(context: Context, val bean: MedalListBean) :
    FullScreenPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.pop_achievement
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.popClose).onClick {
            dismiss()
        }

        findViewById<ImageView>(R.id.iconIv).loadUrl(bean.icon)
        // The share button appears only for achieved medals and is hidden otherwise.
        findViewById<View>(R.id.shareBtn).setVisible(bean.achieved)
        findViewById<TextView>(R.id.nameTv).text = bean.title
        findViewById<TextView>(R.id.descriptionTv).text = bean.description
        // For unachieved medals both values are truncated by toInt, so a currentValue of 3.7
        // against a targetValue of 10.0 shows "3/10". For achieved medals, achievedTime is
        // reformatted from DateUtils.datePattern to FORMAT_SHORT.
        findViewById<TextView>(R.id.infoTv).text = if (bean.achieved) {
            "${getResString(R.string.finish_at)} ${
                DateUtils.dateFormatChange(
                    bean.achievedTime, DateUtils.datePattern, DateUtils.FORMAT_SHORT
                )
            }"
        } else {
            "${getResString(R.string.current_progress)} ${bean.currentValue.toInt()}/${bean.targetValue.toInt()}"
        }
    }


}
