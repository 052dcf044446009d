/*
 * Loads a plan's detail and deletes custom plans, reporting back through PlanDetailContract.View.
 * When the network is available, the detail comes from PlanService and is then saved as JSON in
 * the local database under the plan ID. When it is not, that saved JSON is read back instead, so
 * offline loading only works for plans fetched earlier while connected.
 */
package com.solnerex.plan.ui.activity.planDetail

import com.blankj.utilcode.util.GsonUtils
import com.solnerex.baselibrary.ext.excute
import com.solnerex.baselibrary.mvp.presenter.BasePresenter
import com.solnerex.baselibrary.rx.BaseSubscriber
import com.solnerex.baselibrary.util.NetWorkUtils
import com.solnerex.lib_db.AppDatabase
import com.solnerex.lib_db.entity.PlanDetailEntity
import com.solnerex.plan.data.PlanDetail
import com.solnerex.plan.service.PlanService

import javax.inject.Inject

class PlanDetailPresenter @Inject constructor() : BasePresenter<PlanDetailContract.View>(),
    PlanDetailContract.Presenter {

    @Inject
    lateinit var planService: PlanService



    fun getPlanDetail(planId:String){
        if (NetWorkUtils.isNetWorkAvailable(mContext)){
            planService.getPlansDetail(planId).excute(object :
                BaseSubscriber<PlanDetail>(view){
                override fun onNext(t: PlanDetail) {
                    this@PlanDetailPresenter.view.getPlanDetailResult(t)

                    // Cache the detail locally for offline use
                    AppDatabase.getInstance(mContext).planDetailDao().insertPlanDetail(
                        PlanDetailEntity(
                            planId,
                            GsonUtils.toJson(t),
                            System.currentTimeMillis()
                        )
                    )
                }

            },mLifecycleProvider)
        }else{
            val data = AppDatabase.getInstance(mContext).planDetailDao().getPlanById(planId)
            // A null or empty cached value means this plan was never stored, so the view gets an
            // error instead of a result.
            if (data.isNullOrEmpty())
                view.onError("网络不可用,且没有本地缓存")
            else
                view.getPlanDetailResult(GsonUtils.fromJson(data,PlanDetail::class.java))
        }
    }

    fun deleteCustomPlanById(planId:String){
        // When checkNetWork() returns false, no request is made and this method calls no view
        // callback.
        if (checkNetWork()) {
            planService.deleteCustomPlanById(planId).excute(object :
                BaseSubscriber<Boolean>(view) {
                override fun onNext(t: Boolean) {
                    this@PlanDetailPresenter.view.onDeleteCustomPlanResult(t)
                }

            }, mLifecycleProvider)
        }
    }

}
