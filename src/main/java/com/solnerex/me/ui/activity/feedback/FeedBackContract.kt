/*
 * Declares the feedback screen's view callback, which receives the Boolean result of a feedback
 * submission.
 */
package com.solnerex.me.ui.activity.feedback

import com.solnerex.baselibrary.mvp.IBasePresenter
import com.solnerex.baselibrary.mvp.IBaseView

interface FeedBackContract {

    interface View : IBaseView {
        fun onFeedBackResult(success: Boolean)
    }

    interface Presenter : IBasePresenter<View>
}
