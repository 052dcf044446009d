/*
 * Submits feedback text and reports the server's Boolean back to the view. When checkNetWork
 * returns false, the method returns before showLoading, so no loading state appears and nothing is
 * sent. Otherwise the request runs through excute tied to mLifecycleProvider.
 */
package com.solnerex.me.ui.activity.feedback

import com.solnerex.baselibrary.ext.excute
import com.solnerex.baselibrary.mvp.presenter.BasePresenter
import com.solnerex.baselibrary.rx.BaseSubscriber
import com.solnerex.me.service.MineService

import javax.inject.Inject

class FeedBackPresenter @Inject constructor() : BasePresenter<FeedBackContract.View>(),
    FeedBackContract.Presenter {

    @Inject
    lateinit var mineService: MineService

    fun feedBack(content: String) {
        if (!checkNetWork()) return
        view.showLoading()
        excute(
            mineService.feedBack(content),
            object : BaseSubscriber<Boolean>(view) {
                override fun onNext(success: Boolean) {
                    view.onFeedBackResult(success)
                }
            },
            mLifecycleProvider
        )
    }
}
