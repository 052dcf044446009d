/*
 * Implements MineService by forwarding each call to the injected MineRepository and passing the
 * resulting Observable through a conversion extension. The extension turns Observable<BaseResp<T>>
 * into Observable<T>: convertBoolean for the two Boolean-returning calls and convert for the rest.
 * No state is kept apart from the repository reference, and arguments reach the repository
 * unchanged.
 */
package com.solnerex.me.service.impl

import com.solnerex.baselibrary.data.net.IdPageResp
import com.solnerex.baselibrary.ext.convert
import com.solnerex.baselibrary.ext.convertBoolean
import com.solnerex.lib_db.entity.UserInfoBean
import com.solnerex.me.data.BodyListBean
import com.solnerex.me.data.InfoUpdateReq
import com.solnerex.me.data.LogsResultBean
import com.solnerex.me.data.MedalListBean
import com.solnerex.me.data.RankListData
import com.solnerex.me.data.TypeHealthInfoBean
import com.solnerex.me.data.UpdateResultBean
import com.solnerex.me.data.repository.MineRepository
import com.solnerex.me.service.MineService
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

class MineServiceImpl @Inject constructor() : MineService {

    /**
     * Dagger fills this field after it runs the empty constructor, so the field must not be read
     * during construction. Building this class by hand without injection leaves it unset, and the
     * first call would throw UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var repository: MineRepository

    override fun infoUpdate(req: InfoUpdateReq): Observable<Boolean> {
        return repository.infoUpdate(req).convertBoolean()
    }

    override fun medals(): Observable<IdPageResp<MedalListBean>> {
        return repository.medals().convert()
    }

    override fun userInfo(): Observable<UserInfoBean> {
        return repository.userInfo().convert()
    }

    override fun bodyListData(): Observable<List<BodyListBean>> {
        return repository.bodyListData().convert()
    }

    override fun updateBodyInfo(type: String, value: Float): Observable<UpdateResultBean> {
        return repository.updateBodyInfo(type, value).convert()
    }

    override fun getTypeBodyInfo(type: String): Observable<TypeHealthInfoBean> {
        return repository.getTypeBodyInfo(type).convert()
    }

    override fun updateTarget(type: String, value: Float): Observable<UpdateResultBean> {
        return repository.updateTarget(type,value).convert()
    }

    override fun getBodyUpdateLogs(type: String): Observable<LogsResultBean> {
        return repository.getBodyUpdateLogs(type).convert()
    }

    override fun getRankList(): Observable<RankListData> {
        return repository.getRankList().convert()
    }

    override fun feedBack(content: String): Observable<Boolean> {
        return repository.feedBack(content).convertBoolean()
    }


}
