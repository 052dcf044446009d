/*
 * Thin data layer for user endpoints. Each method forwards its arguments unchanged to the matching
 * UserApi call and returns the raw BaseResp Observable. No method adds threading, caching or error
 * mapping, and every call gets a UserApi through RetrofitFactory's create. The returned
 * Observables are cold, so a request goes out only when someone subscribes.
 */
package com.solnerex.baselibrary.api.user

import com.solnerex.baselibrary.data.BannerBean
import com.solnerex.baselibrary.data.BaseResp
import com.solnerex.baselibrary.data.ExerciseData
import com.solnerex.baselibrary.data.UserDetail
import com.solnerex.baselibrary.data.net.IdPageResp
import com.solnerex.baselibrary.data.net.RetrofitFactory

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

class UserRepository @Inject constructor() {

    /** 关注某人*/
    fun follow(userId: String): Observable<BaseResp<Boolean>> {
        return RetrofitFactory.getInstance().create(UserApi::class.java).follow(userId)
    }

    /** 取消关注某人*/
    fun unFollow(userId: String): Observable<BaseResp<Boolean>> {
        return RetrofitFactory.getInstance().create(UserApi::class.java).unFollow(userId)
    }

    /** 广告列表*/
    fun advertisements(position: Int): Observable<BaseResp<List<BannerBean>>> {
        return RetrofitFactory.getInstance().create(UserApi::class.java).advertisements(position)
    }

    /** 日常锻炼数据*/
    fun getExerciseData(): Observable<BaseResp<ExerciseData>> {
        return RetrofitFactory.getInstance().create(UserApi::class.java).getExerciseData()
    }

    /** 获取用户信息*/
    fun getUserDetail(uid: String): Observable<BaseResp<UserDetail>> {
        return RetrofitFactory.getInstance().create(UserApi::class.java).getUserDetail(uid)
    }

    /** 用户详情访问*/
    fun visitUserDetail(uid: String): Observable<BaseResp<Boolean>> {
        // Posts a visit record; the Boolean body stays wrapped in BaseResp for UserServiceImpl to
        // unwrap.
        return RetrofitFactory.getInstance().create(UserApi::class.java).visitUserDetail(uid)
    }

    /** 他的关注*/
    fun userFocus(uid: String, lastId: String): Observable<BaseResp<IdPageResp<UserDetail>>> {
        // lastId is passed through as given. The repository keeps no paging state, so callers
        // track it between pages.
        return RetrofitFactory.getInstance().create(UserApi::class.java).userFocus(uid, lastId)
    }

    /**他的粉丝 */
    fun userFollow(uid: String, lastId: String): Observable<BaseResp<IdPageResp<UserDetail>>> {
        // Same pass-through paging as userFocus, against the followers endpoint.
        return RetrofitFactory.getInstance().create(UserApi::class.java).userFollow(uid, lastId)
    }

    /**我的访客*/
    fun myVisitors(): Observable<BaseResp<IdPageResp<UserDetail>>> {
        return RetrofitFactory.getInstance().create(UserApi::class.java).myVisitors()
    }

    /**用户举报*/
    fun reportUser(uid: String, reportType: Int, reportDescription: String): Observable<BaseResp<Boolean>> {
        // reportType is sent as a raw Int with no range check here, so any value reaches the
        // server as a form field.
        return RetrofitFactory.getInstance().create(UserApi::class.java).reportUser(uid, reportType, reportDescription)
    }
}
