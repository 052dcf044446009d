/*
 * Fetches the rank list from the injected MineService and passes each RankListData that arrives to
 * the attached view's getRankListResult.
 */
package com.solnerex.me.ui.activity.rank

import com.solnerex.baselibrary.ext.excute
import com.solnerex.baselibrary.mvp.presenter.BasePresenter
import com.solnerex.baselibrary.rx.BaseSubscriber
import com.solnerex.me.data.RankListData
import com.solnerex.me.service.MineService
import javax.inject.Inject

class RankPresenter @Inject constructor() : BasePresenter<RankContract.View>(),
    RankContract.Presenter {

    @Inject
    lateinit var mineService: MineService

    fun getRankList() {
        // Without a network nothing is requested, and the view gets no callback at all.
        if (checkNetWork()) {
            excute(
                mineService.getRankList(),
                object : BaseSubscriber<RankListData>(view) {
                    // Only the success path is handled here; anything else is left to
                    // BaseSubscriber, which was given the view.
                    override fun onNext(t: RankListData) {
                        view.getRankListResult(t)
                    }
                },
                mLifecycleProvider
            )
        }
    }
}
