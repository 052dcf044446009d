/*
 * Implements UserService by delegating each method to UserRepository and unwrapping the BaseResp
 * result. Calls whose response is BaseResp<Boolean> go through convertBoolean, and all others go
 * through convert. Both turn the wrapped Observable into one of the bare payload. Nothing is
 * subscribed here, so each request runs only when the caller subscribes.
 */
package com.solnerex.baselibrary.api.user

import com.solnerex.baselibrary.data.BannerBean
import com.solnerex.baselibrary.data.ExerciseData
import com.solnerex.baselibrary.data.UserDetail
import com.solnerex.baselibrary.data.net.IdPageResp
import com.solnerex.baselibrary.ext.convert
import com.solnerex.baselibrary.ext.convertBoolean

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

class UserServiceImpl @Inject constructor() : UserService {

    /**
     * Injected by Dagger after the constructor runs. An instance built by hand leaves it unset,
     * and the first call throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var repository: UserRepository

    /** 关注某人*/
    override fun follow(userId: String): Observable<Boolean> {
        return repository.follow(userId).convertBoolean()
    }

    /** 取消关注某人*/
    override fun unFollow(userId: String): Observable<Boolean> {
        return repository.unFollow(userId).convertBoolean()
    }

    /** 广告列表*/
    override fun advertisements(position: Int): Observable<List<BannerBean>> {
        return repository.advertisements(position).convert()
    }

    /** 日常锻炼数据*/
    override fun getExerciseData(): Observable<ExerciseData> {
        return repository.getExerciseData().convert()
    }

    /** 获取用户信息*/
    override fun getUserDetail(uid: String): Observable<UserDetail> {
        return repository.getUserDetail(uid).convert()
    }

    /** 用户详情访问*/
    override fun visitUserDetail(uid: String): Observable<Boolean> {
        return repository.visitUserDetail(uid).convertBoolean()
    }

    /** 他的关注*/
    override fun userFocus(uid: String, lastId: String): Observable<IdPageResp<UserDetail>> {
        // lastId flows through unchanged; paging state stays with the caller.
        return repository.userFocus(uid, lastId).convert()
    }

    /**他的粉丝 */
    override fun userFollow(uid: String, lastId: String): Observable<IdPageResp<UserDetail>> {
        return repository.userFollow(uid, lastId).convert()
    }

    /**我的访客*/
    override fun myVisitors(): Observable<IdPageResp<UserDetail>> {
        return repository.myVisitors().convert()
    }

    /**用户举报*/
    override fun reportUser(uid: String, reportType: Int, reportDescription: String): Observable<Boolean> {
        // reportType and reportDescription are forwarded as they are, and the Boolean reply is
        // unwrapped by convertBoolean.
        return repository.reportUser(uid, reportType, reportDescription).convertBoolean()
    }
}
