/*
 * Shows a report form for a user, a dynamic or a comment, chosen by intent extras read in
 * initData. The user picks one of eight reasons in a grid and may add a description counted
 * against 200. On submit, a reason is required, and the type decides which presenter call runs.
 * The presenter answers through onReportResult, which closes the screen.
 */
package com.solnerex.dynamic.ui.activity.report

import android.graphics.Color
import com.solnerex.animationslibrary.Techniques
import com.solnerex.animationslibrary.YoYo
import com.solnerex.baselibrary.api.user.UserModule
import com.solnerex.baselibrary.ext.onClick
import com.solnerex.baselibrary.ext.toast
import com.solnerex.baselibrary.mvp.adapter.BaseRecyclerViewAdapter
import com.solnerex.baselibrary.mvp.view.activity.BaseMvpActivity
import com.solnerex.baselibrary.util.DpPxUtils
import com.solnerex.baselibrary.utils.SpannableStringUtils
import com.solnerex.baselibrary.widget.DefaultTextWatcher
import com.solnerex.baselibrary.widget.GridItemDecoration
import com.solnerex.dynamic.R
import com.solnerex.dynamic.data.ReasonTypeBean
import com.solnerex.dynamic.databinding.ActivityReportBinding
import com.solnerex.dynamic.di.component.DaggerDynamicActivityComponent
import com.solnerex.dynamic.di.module.DynamicModule
import com.solnerex.dynamic.ui.adapter.ReportReasonAdapter

class ReportActivity : BaseMvpActivity<ActivityReportBinding, ReportPresenter>(), ReportContract.View {
    /**
     * This is the report target from the intent: 0 for a user, 1 for a dynamic, 2 for a comment.
     * It stays -1 when the extra is missing.
     */
    private var type = -1
    private var tid = "" //动态id
    private var pid = "" //评论id
    private lateinit var mAdapter: ReportReasonAdapter
    private var uid = "" //用户id

    override fun layoutBindingView(): ActivityReportBinding {
        return ActivityReportBinding.inflate(this.layoutInflater)
    }

    override fun initData() {
        window.decorView.setBackgroundColor(resources.getColor(R.color.half_transparent))
        type = intent.getIntExtra("report_type", -1)
        uid = intent.getStringExtra("key_user_id") ?: ""
        tid = intent.getStringExtra("dynamic_id") ?: ""
        pid = intent.getStringExtra("comment_id") ?: ""
    }

    override fun initView() {
        mBinding.apply {
            mAdapter = ReportReasonAdapter(this@ReportActivity)
            // Tapping a reason only marks it selected in the adapter. The chosen reason is read
            // back from the adapter at submit time.
            mAdapter.dataList = getReasonList()
            mAdapter.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<ReasonTypeBean> {
                override fun onItemClick(item: ReasonTypeBean, position: Int) {
                    mAdapter.setSelect(position)
                }
            })
            reasonRv.adapter = mAdapter
            // This adds 10dp gaps both horizontally and vertically between reason cells, drawn in
            // white.
            reasonRv.addItemDecoration(GridItemDecoration.Builder(this@ReportActivity)
                .setHorizontalSpan(DpPxUtils.dp2px(resources, 10f))
                .setVerticalSpan(DpPxUtils.dp2px(resources, 10f))
                .setColorResource(R.color.common_white)
                .build())

            // A red " *" follows the tip text to mark the reason choice as required.
            titleTv.text = SpannableStringUtils.Builder()
                .append(resources.getString(R.string.report_tip))
                .append(" *").setForegroundColor(Color.parseColor("#DA6A65"))
                .create()

            descriptionEt.addTextChangedListener(object : DefaultTextWatcher() {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // The counter counts the untrimmed text, so "abc " shows 4/200 while "abc" is
                    // what gets sent.
                    lengthCountTv.text = "${descriptionEt.text.length}/200"
                }
            })
            backIv.onClick { finish() }
            postReportBtn.onClick {
                // A value of -1 means no reason is picked: the title shakes for 700 ms and nothing
                // is sent.
                if (mAdapter.getSelectReason() == -1) {
                    YoYo.with(Techniques.Shake).duration(700).playOn(mBinding.titleTv)
                } else {
                    // Each type sends a different target: uid, tid, or tid with pid. Any other
                    // type, such as the -1 default, makes the button do nothing.
                    when (type) {
                        0 -> mPresenter.userReport(uid, mAdapter.getSelectReason(), descriptionEt.text.toString().trim())
                        1 -> mPresenter.dynamicReport(tid, mAdapter.getSelectReason(), descriptionEt.text.toString().trim())
                        2 ->  mPresenter.commentReport(tid, pid, mAdapter.getSelectReason(), descriptionEt.text.toString().trim())
                    }
                }
            }
        }
    }

    override fun loadData() {
    }

    override fun performInject() {
        // Injection runs first so that mPresenter is set when onAttach binds this activity as its
        // view.
        DaggerDynamicActivityComponent.builder()
            .activityComponent(mActivityComponent)
            .dynamicModule(DynamicModule())
            .userModule(UserModule())
            .build().inject(this)
        mPresenter.onAttach(this)
    }

    override fun onReportResult(result: Boolean) {
        // The success toast is shown and the screen closes, ending the report flow.
        toast(this, getString(R.string.report_success))
        finish()
    }

    private fun getReasonList(): ArrayList<ReasonTypeBean> {
        // Reason ids are fixed at 1 to 8 in display order.
        return arrayListOf<ReasonTypeBean>().apply {
            add(ReasonTypeBean(1, getString(R.string.report_reason_1)))
            add(ReasonTypeBean(2, getString(R.string.report_reason_2)))
            add(ReasonTypeBean(3, getString(R.string.report_reason_3)))
            add(ReasonTypeBean(4, getString(R.string.report_reason_4)))
            add(ReasonTypeBean(5, getString(R.string.report_reason_5)))
            add(ReasonTypeBean(6, getString(R.string.report_reason_6)))
            add(ReasonTypeBean(7, getString(R.string.report_reason_7)))
            add(ReasonTypeBean(8, getString(R.string.report_reason_8)))
        }
    }
}
