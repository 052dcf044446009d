/*
 * Contract for user operations with BaseResp already stripped, so subscribers receive the payload
 * types directly.
 */
package com.solnerex.baselibrary.api.user

import com.solnerex.baselibrary.data.BannerBean
import com.solnerex.baselibrary.data.ExerciseData
import com.solnerex.baselibrary.data.UserDetail
import com.solnerex.baselibrary.data.net.IdPageResp

import io.reactivex.rxjava3.core.Observable

/**
 * follow, unFollow, visitUserDetail and reportUser yield a Boolean. userFocus, userFollow and
 * myVisitors yield IdPageResp pages of UserDetail. Only the first two of those take a lastId,
 * which the implementation forwards unchanged.
 */
interface UserService {

    /** 关注某人*/
    fun follow(userId: String): Observable<Boolean>

    /** 取关某人*/
    fun unFollow(userId: String): Observable<Boolean>
    
    /** 广告列表*/
    fun advertisements(position: Int): Observable<List<BannerBean>>

    /** 日常锻炼数据*/
    fun getExerciseData(): Observable<ExerciseData>

    /** 用户信息*/
    fun getUserDetail(uid: String): Observable<UserDetail>

    /** 用户详情访问*/
    fun visitUserDetail(uid: String): Observable<Boolean>

    /** 他的关注*/
    fun userFocus(uid: String, lastId: String): Observable<IdPageResp<UserDetail>>

    /** 他的粉丝*/
    fun userFollow(uid: String, lastId: String): Observable<IdPageResp<UserDetail>>

    /** 我的访客*/
    fun myVisitors(): Observable<IdPageResp<UserDetail>>

    /** 用户举报*/
    fun reportUser(uid: String, reportType: Int, reportDescription: String): Observable<Boolean>
}
