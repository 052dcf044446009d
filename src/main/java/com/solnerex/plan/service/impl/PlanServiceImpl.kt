/*
 * Implements PlanService by forwarding each call to PlanRepository and unwrapping the BaseResp
 * envelope with the convert extensions. Every method maps one to one onto a repository method with
 * the same arguments, so changes to PlanApi surface here only through the repository signatures.
 */
package com.solnerex.plan.service.impl

import com.solnerex.baselibrary.data.IdBean
import com.solnerex.baselibrary.data.net.IdPageResp
import com.solnerex.baselibrary.ext.convert
import com.solnerex.baselibrary.ext.convertBoolean
import com.solnerex.lib_db.entity.ExerciseEntity
import com.solnerex.plan.data.ExerciseDataReq
import com.solnerex.plan.data.PlanDetail
import com.solnerex.plan.data.PlanListBean
import com.solnerex.plan.data.repository.PlanRepository
import com.solnerex.plan.service.PlanService

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

/**
 * 教学计划接口具体实现
 */
class PlanServiceImpl @Inject constructor() : PlanService {

    @Inject
    lateinit var repository: PlanRepository

    override fun getPlansList(): Observable<IdPageResp<PlanListBean>> {
        return repository.getPlansList().convert()
    }

    override fun getCustomPlansList(): Observable<IdPageResp<PlanListBean>> {
        return repository.getCustomPlansList().convert()
    }

    override fun saveCustomPlan(data: String): Observable<IdBean> {
        return repository.saveCustomPlan(data).convert()
    }

    override fun getPlansDetail(planId: String): Observable<PlanDetail> {
        return repository.getPlansDetail(planId).convert()
    }

    /**
     * This is the only method that uses convertBoolean; the others go through the generic convert.
     */
    override fun deleteCustomPlanById(planId: String): Observable<Boolean> {
        return repository.deleteCustomPlanById(planId).convertBoolean()
    }

    override fun getExerciseData(req: ExerciseDataReq): Observable<IdPageResp<ExerciseEntity>> {
        return repository.getExerciseData(req).convert()
    }

}
