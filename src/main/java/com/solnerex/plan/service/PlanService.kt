/*
 * Plan operations as the UI layer sees them. Each method returns an Observable of the payload
 * alone, without the BaseResp envelope that PlanRepository returns, so callers never deal with the
 * server wrapper. PlanServiceImpl is the implementation bound by PlanModule.
 */
package com.solnerex.plan.service

import com.solnerex.baselibrary.data.IdBean
import com.solnerex.baselibrary.data.net.IdPageResp
import com.solnerex.lib_db.entity.ExerciseEntity
import com.solnerex.plan.data.ExerciseDataReq
import com.solnerex.plan.data.PlanDetail
import com.solnerex.plan.data.PlanListBean

import io.reactivex.rxjava3.core.Observable

/**
 *  教学计划接口
 */
interface PlanService {
    fun getPlansList(): Observable<IdPageResp<PlanListBean>>
    fun getCustomPlansList(): Observable<IdPageResp<PlanListBean>>
    fun saveCustomPlan(data: String): Observable<IdBean>
    fun getPlansDetail(planId: String): Observable<PlanDetail>
    /**
     * The result is the server's Boolean for the delete request, not a refreshed list; callers
     * reload lists themselves.
     */
    fun deleteCustomPlanById(planId: String): Observable<Boolean>
    fun getExerciseData(req: ExerciseDataReq): Observable<IdPageResp<ExerciseEntity>>

}
