/*
 * Fetches the current user's medals from the injected MineService and hands the paged response to
 * the attached view.
 */
package com.solnerex.me.ui.activity.achievement

import com.solnerex.baselibrary.data.net.IdPageResp
import com.solnerex.baselibrary.ext.excute
import com.solnerex.baselibrary.mvp.presenter.BasePresenter
import com.solnerex.baselibrary.rx.BaseSubscriber
import com.solnerex.me.data.MedalListBean
import com.solnerex.me.service.MineService
import javax.inject.Inject

class AchievementPresenter @Inject constructor() : BasePresenter<AchievementContract.View>(), AchievementContract.Presenter {
    @Inject
    lateinit var mineService: MineService

    fun getMedalsList(){
        // Without a network nothing is requested, and the view gets no callback.
        if (checkNetWork()) {
            // The request runs through excute with mLifecycleProvider, and BaseSubscriber is given
            // the view. Only onNext is overridden, and it forwards the response unchanged.
            mineService.medals().excute(object : BaseSubscriber<IdPageResp<MedalListBean>>(view) {
                override fun onNext(t: IdPageResp<MedalListBean>) {
                    this@AchievementPresenter.view.onMedalsListResult(t)
                }
            }, mLifecycleProvider)
        }
    }
}
