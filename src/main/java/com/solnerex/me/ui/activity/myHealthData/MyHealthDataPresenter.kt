/*
 * Fetches the body category list for MyHealthDataActivity when checkNetWork passes, and forwards a
 * non-empty result to the view.
 */
package com.solnerex.me.ui.activity.myHealthData

import com.solnerex.baselibrary.ext.excute
import com.solnerex.baselibrary.mvp.presenter.BasePresenter
import com.solnerex.baselibrary.rx.BaseSubscriber
import com.solnerex.me.data.BodyListBean
import com.solnerex.me.service.MineService
import javax.inject.Inject

class MyHealthDataPresenter @Inject constructor() : BasePresenter<MyHealthDataContract.View>(),MyHealthDataContract.Presenter{
    @Inject
    lateinit var mineService: MineService

    fun bodyListData(){
        // Without a network, no request is made and the view gets no callback from here.
        if (checkNetWork()) {
            val observable = mineService.bodyListData()
            observable.excute(object : BaseSubscriber<List<BodyListBean>>(view) {
                override fun onNext(t: List<BodyListBean>) {
                   // An empty list is reported as an error, so the activity never builds a pager
                   // with zero pages.
                   if (t.isEmpty()){
                       view.onError("没有数据")
                   }else{
                       view.onBodyDataList(t)
                   }
                }
            }, mLifecycleProvider)
        }
    }

}
