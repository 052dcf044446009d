/*
 * Collects a feedback text, shows a live character count and submits the text through the
 * presenter. onFeedBackResult toasts the outcome and closes the screen only on success, so a
 * failed send keeps the text for another try.
 */
package com.solnerex.me.ui.activity.feedback

import android.text.Editable
import com.solnerex.baselibrary.ext.onClick
import com.solnerex.baselibrary.ext.toast
import com.solnerex.baselibrary.mvp.view.activity.BaseMvpActivity
import com.solnerex.baselibrary.widget.DefaultTextWatcher
import com.solnerex.me.R
import com.solnerex.me.databinding.ActivityFeedBackBinding
import com.solnerex.me.di.component.DaggerMineComponent
import com.solnerex.me.di.module.MineModule

/**
 * 意见反馈
 */
class FeedBackActivity : BaseMvpActivity<ActivityFeedBackBinding, FeedBackPresenter>(), FeedBackContract.View {

    override fun performInject() {
        DaggerMineComponent.builder().activityComponent(mActivityComponent).mineModule(MineModule()).build().inject(this)
        mPresenter.onAttach(this)
    }

    override fun layoutBindingView() = ActivityFeedBackBinding.inflate(layoutInflater)

    override fun initView() {
        // The watcher runs only on edits, so the count starts at 0/200 here.
        mBinding.mEtTv.text = "0/200"
        mBinding.mFeedBackEt.addTextChangedListener(object : DefaultTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                // Counts the raw text, spaces included, so "  a " shows 4/200.
                mBinding.mEtTv.text = "${s.length}/200"
            }
        })
        mBinding.mFeedBackBtn.onClick {
            // The text is trimmed before the empty test, so input of only spaces shows the empty
            // message and sends nothing. Surrounding spaces are never sent.
            val text = mBinding.mFeedBackEt.text.toString().trim()
            if (text.isEmpty()) toast(getString(R.string.feedback_empty)) else mPresenter.feedBack(text)
        }
    }

    override fun initData() {
    }

    override fun loadData() {
    }

    override fun onFeedBackResult(success: Boolean) {
        toast(getString(if (success) R.string.feedback_success else R.string.feedback_failure))
        if (success) finish()
    }
}
