/*
 * Service contract for profile, medal, health-data, ranking and feedback operations. Unlike
 * MineRepository, every method returns the payload type directly instead of a BaseResp wrapper, so
 * callers receive the unwrapped data item from the Observable.
 */
package com.solnerex.me.service

import com.solnerex.baselibrary.data.net.IdPageResp
import com.solnerex.lib_db.entity.UserInfoBean
import com.solnerex.me.data.BodyListBean
import com.solnerex.me.data.InfoUpdateReq
import com.solnerex.me.data.LogsResultBean
import com.solnerex.me.data.MedalListBean
import com.solnerex.me.data.RankListData
import com.solnerex.me.data.TypeHealthInfoBean
import com.solnerex.me.data.UpdateResultBean
import io.reactivex.rxjava3.core.Observable

interface MineService {

    fun infoUpdate(req: InfoUpdateReq): Observable<Boolean>

    fun medals(): Observable<IdPageResp<MedalListBean>>

    fun userInfo(): Observable<UserInfoBean>


    fun bodyListData(): Observable<List<BodyListBean>>

    /**
     * updateBodyInfo and updateTarget both take a type key and a float value and report the
     * outcome as an UpdateResultBean.
     */
    fun updateBodyInfo(type: String, value: Float): Observable<UpdateResultBean>

    fun getTypeBodyInfo(type: String): Observable<TypeHealthInfoBean>

    fun updateTarget(type: String, value: Float): Observable<UpdateResultBean>

    fun getBodyUpdateLogs(type: String): Observable<LogsResultBean>

    fun getRankList(): Observable<RankListData>

    fun feedBack(content: String): Observable<Boolean>

}
