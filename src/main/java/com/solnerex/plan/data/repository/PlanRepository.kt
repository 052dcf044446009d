/*
 * Wraps PlanApi calls for plan lists, custom plans, plan detail, deletion and exercise records.
 * Each method gets a PlanApi from RetrofitFactory.instance on every call and returns the
 * Observable of the BaseResp envelope without unwrapping it. PlanServiceImpl converts these into
 * plain payloads.
 */
package com.solnerex.plan.data.repository

import com.solnerex.baselibrary.data.BaseResp
import com.solnerex.baselibrary.data.IdBean
import com.solnerex.baselibrary.data.net.IdPageResp
import com.solnerex.baselibrary.data.net.RetrofitFactory
import com.solnerex.baselibrary.util.EntityUtils
import com.solnerex.lib_db.entity.ExerciseEntity
import com.solnerex.plan.data.ExerciseDataReq
import com.solnerex.plan.data.PlanDetail
import com.solnerex.plan.data.PlanListBean
import com.solnerex.plan.data.api.PlanApi

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

class PlanRepository @Inject constructor() {

    fun getPlansList(): Observable<BaseResp<IdPageResp<PlanListBean>>> {
        return RetrofitFactory.instance.create(PlanApi::class.java).getPlansList()
    }

    fun getCustomPlansList(): Observable<BaseResp<IdPageResp<PlanListBean>>> {
        return RetrofitFactory.instance.create(PlanApi::class.java).getCustomPlansList()
    }

    fun saveCustomPlan(data: String): Observable<BaseResp<IdBean>> {
        return RetrofitFactory.instance.create(PlanApi::class.java).saveCustomPlan(data)
    }

    fun getPlansDetail(planId: String): Observable<BaseResp<PlanDetail>> {
        return RetrofitFactory.instance.create(PlanApi::class.java).getPlansDetail(planId)
    }

    fun deleteCustomPlanById(planId: String): Observable<BaseResp<Boolean>> {
        return RetrofitFactory.instance.create(PlanApi::class.java).deleteCustomPlanById(planId)
    }
    /**
     * The request object is not sent as is: EntityUtils.getEntityMapWithOutNull turns req into a
     * map, and that map is what PlanApi.getExerciseData receives.
     */
    fun getExerciseData(req: ExerciseDataReq): Observable<BaseResp<IdPageResp<ExerciseEntity>>> {
        return RetrofitFactory.instance.create(PlanApi::class.java)
            .getExerciseData(EntityUtils.getEntityMapWithOutNull(req))
    }


}
