/*
 * Wraps each MineApi call in a method of the same name. The API object comes from the shared
 * RetrofitFactory instance, and arguments pass through unchanged, except that the profile-update
 * request object is first turned into a field map. The returned Observables still carry the
 * BaseResp wrapper; MineServiceImpl, which injects this class, converts them.
 */
package com.solnerex.me.data.repository

import com.solnerex.baselibrary.data.BaseResp
import com.solnerex.baselibrary.data.net.IdPageResp
import com.solnerex.baselibrary.data.net.RetrofitFactory
import com.solnerex.baselibrary.util.EntityUtils
import com.solnerex.lib_db.entity.UserInfoBean
import com.solnerex.me.data.BodyListBean
import com.solnerex.me.data.InfoUpdateReq
import com.solnerex.me.data.LogsResultBean
import com.solnerex.me.data.MedalListBean
import com.solnerex.me.data.RankListData
import com.solnerex.me.data.TypeHealthInfoBean
import com.solnerex.me.data.UpdateResultBean
import com.solnerex.me.data.api.MineApi
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

class MineRepository @Inject constructor() {
    fun infoUpdate(req: InfoUpdateReq): Observable<BaseResp<Boolean>> {
        // The API object is obtained from the factory on every call instead of being kept in a
        // field, so each request uses whatever the factory hands out at that moment.
        return RetrofitFactory.getInstance().create(MineApi::class.java)
            .infoUpdate(EntityUtils.getEntityMapCanEmpty(req))
    }

    fun medals(): Observable<BaseResp<IdPageResp<MedalListBean>>> {
        return RetrofitFactory.getInstance().create(MineApi::class.java)
            .medals()
    }

    fun userInfo(): Observable<BaseResp<UserInfoBean>> {
        return RetrofitFactory.getInstance().create(MineApi::class.java)
            .userInfo()
    }

    fun bodyListData(): Observable<BaseResp<List<BodyListBean>>> {
        return RetrofitFactory.getInstance().create(MineApi::class.java)
            .bodyListData()
    }

    fun updateBodyInfo(type: String, value: Float): Observable<BaseResp<UpdateResultBean>> {
        return RetrofitFactory.getInstance().create(MineApi::class.java)
            .updateBodyInfo(type, value)
    }

    fun getTypeBodyInfo(type: String): Observable<BaseResp<TypeHealthInfoBean>> {
        return RetrofitFactory.getInstance().create(MineApi::class.java)
            .getTypeBodyInfo(type)
    }

    fun updateTarget(type: String, value: Float): Observable<BaseResp<UpdateResultBean>> {
        return RetrofitFactory.getInstance().create(MineApi::class.java)
            .updateTarget(type, value)
    }

    fun getBodyUpdateLogs(type: String): Observable<BaseResp<LogsResultBean>> {
        return RetrofitFactory.getInstance().create(MineApi::class.java)
            .getBodyUpdateLogs(type)
    }

    fun getRankList(): Observable<BaseResp<RankListData>> {
        return RetrofitFactory.getInstance().create(MineApi::class.java)
            .getRankList()
    }

    fun feedBack(content: String): Observable<BaseResp<Boolean>> {
        return RetrofitFactory.getInstance().create(MineApi::class.java)
            .feedBack(content)
    }


}
