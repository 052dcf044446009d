/*
 * Loads and updates a user's detail page: the profile, the user's paged dynamic list, a visit
 * record, follow toggling, like toggling and deleting a dynamic. Every method first checks
 * checkNetWork(). It then passes a service call and a BaseSubscriber to excute with
 * mLifecycleProvider, and most onNext handlers forward the result to a UserDetailContract.View
 * callback. The follow and like toggles pick their request from the current state. The like path
 * also changes the passed DynamicList before notifying the view, so the caller's object carries
 * the new like state.
 */
package com.solnerex.dynamic.ui.activity.userDetail

import android.view.View
import com.solnerex.baselibrary.api.user.UserService
import com.solnerex.baselibrary.data.UserDetail
import com.solnerex.baselibrary.data.net.IdPageResp
import com.solnerex.baselibrary.ext.excute
import com.solnerex.baselibrary.mvp.presenter.BasePresenter
import com.solnerex.baselibrary.rx.BaseSubscriber
import com.solnerex.dynamic.data.DynamicList
import com.solnerex.dynamic.service.DynamicService
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject

/**
 * 用户详情首页
 */
class UserDetailPresenter @Inject constructor() : BasePresenter<UserDetailContract.View>(),
    UserDetailContract.Presenter {
    @Inject
    lateinit var dynamicService: DynamicService

    @Inject
    lateinit var userService: UserService
    fun getUserDynamicList(uid: String, lastId: String) {
        if (checkNetWork()) {
            excute(dynamicService.getUserDynamicList(uid, lastId),
                object : BaseSubscriber<IdPageResp<DynamicList>>(view) {
                    override fun onNext(t: IdPageResp<DynamicList>) {
                        view.onGetUserDynamicList(t)
                    }

                    // onSubscribe is overridden with an empty body, so BaseSubscriber's own
                    // onSubscribe handling is skipped for this request only.
                    override fun onSubscribe(d: Disposable) {
                    }
                }, mLifecycleProvider)
        }
    }

    fun getUserDetail(uid: String) {
        if (checkNetWork()) {
            excute(userService.getUserDetail(uid), object : BaseSubscriber<UserDetail>(view) {
                override fun onNext(t: UserDetail) {
                    view.onGetUserDetail(t)
                }
            }, mLifecycleProvider)
        }
    }

    fun visitUserDetail(uid: String){
        if (checkNetWork()){
            excute(userService.visitUserDetail(uid), object : BaseSubscriber<Boolean>(view) {
                // The visit result is ignored: onNext is empty and no view callback is made.
                override fun onNext(t: Boolean) {

                }
            }, mLifecycleProvider)
        }
    }

    /**
     * followed is the current state: true sends unFollow, false sends follow. On success the view
     * receives !followed; for example, called with true, it reports false after unFollow, whatever
     * Boolean the server returns.
     */
    fun followAddOrDelete(followed: Boolean, uid: String) {
        if (checkNetWork()) {
            if (followed) {
                excute(
                    userService.unFollow(uid),
                    object : BaseSubscriber<Boolean>(view) {
                        override fun onNext(t: Boolean) {
                            view.onFollowAddOrDelete(!followed)
                        }
                    }, mLifecycleProvider)
            } else {
                excute(
                    userService.follow(uid),
                    object : BaseSubscriber<Boolean>(view) {
                        override fun onNext(t: Boolean) {
                            view.onFollowAddOrDelete(!followed)
                        }
                    }, mLifecycleProvider)
            }
        }
    }

    /**
     * 点赞
     */
    fun giveThumbs(bean: DynamicList, position: Int, view: View) {
        if (checkNetWork()) {
            // The request is chosen from bean.liked: an unliked item sends giveThumbs, a liked one
            // sends cancelThumbs.
            if (!bean.liked) {
                excute(dynamicService.giveThumbs(bean.tid),
                    object : BaseSubscriber<Boolean>(this.view) {
                        override fun onNext(t: Boolean) {
                            // bean is changed only after onNext fires, whatever t holds; for
                            // example, likeNum 4 becomes 5 and liked becomes true, then the same
                            // object goes back with its position.
                            bean.liked = true
                            bean.likeNum = bean.likeNum + 1
                            this@UserDetailPresenter.view.onGiveThumbsResult(bean, position, view)
                        }
                    }, mLifecycleProvider)
            } else {
                //取消点赞
                excute(dynamicService.cancelThumbs(bean.tid),
                    object : BaseSubscriber<Boolean>(this.view) {
                        override fun onNext(t: Boolean) {
                            // Mirror of the like path: liked becomes false and likeNum 5 becomes 4
                            // before the view is notified.
                            bean.liked = false
                            bean.likeNum = bean.likeNum - 1
                            this@UserDetailPresenter.view.onGiveThumbsResult(bean, position, view)
                        }
                    }, mLifecycleProvider)
            }
        }
    }

    fun deleteDynamic(id: String, position: Int) {
        if (checkNetWork()) {
            excute(dynamicService.delete(id),
                object : BaseSubscriber<Boolean>(view) {
                    override fun onNext(t: Boolean) {
                        // position takes no part in the request; it is echoed back with t so the
                        // view can match the result to its row.
                        view.onDeleteDynamicResult(t, position)
                    }
                }, mLifecycleProvider)
        }
    }

}
