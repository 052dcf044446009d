/*
 * Loads the visitor list and toggles following for a visitor through UserService. Each request is
 * gated by checkNetWork and runs with the presenter's lifecycle provider. Results go back to
 * MyVisitActivity through the view callbacks.
 */
package com.solnerex.me.ui.activity.myVisit

import com.solnerex.baselibrary.api.user.UserService
import com.solnerex.baselibrary.data.UserDetail
import com.solnerex.baselibrary.data.net.IdPageResp
import com.solnerex.baselibrary.ext.excute
import com.solnerex.baselibrary.mvp.presenter.BasePresenter
import com.solnerex.baselibrary.rx.BaseSubscriber
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject

class MyVisitPresenter @Inject constructor() : BasePresenter<MyVisitContract.View>(), MyVisitContract.Presenter {

    @Inject
    lateinit var userService: UserService

    //获取我的访客列表
    fun getVisits() {
        if (checkNetWork()) {
            val observable = userService.myVisitors()
            observable.excute(object :BaseSubscriber<IdPageResp<UserDetail>>(view){
                override fun onNext(t: IdPageResp<UserDetail>) {
                    view.getListResult(t)
                }

                // The empty override skips BaseSubscriber's own subscription handling for this
                // request, while the follow requests keep that handling.
                override fun onSubscribe(d: Disposable) {
                }

            },mLifecycleProvider)
        }
    }

    fun followAddOrDelete(userDetail: UserDetail, position: Int) {
        if (checkNetWork()) {
            // The current flag picks the call: followed users are unfollowed, and all others are
            // followed.
            if (userDetail.followed) {
                val observable = userService.unFollow(userDetail.uid)
                observable.excute(object : BaseSubscriber<Boolean>(view) {
                    override fun onNext(t: Boolean) {
                        // The flag flips only once the server answers, whatever the returned
                        // Boolean holds. For example, followed true becomes false after unFollow
                        // replies, and the view then broadcasts false.
                        userDetail.followed = !userDetail.followed
                        view.onFollowAddOrDelete(userDetail, position)
                    }

                }, mLifecycleProvider)
            } else {
                val observable = userService.follow(userDetail.uid)
                observable.excute(object : BaseSubscriber<Boolean>(view) {
                    override fun onNext(t: Boolean) {
                        userDetail.followed = !userDetail.followed
                        view.onFollowAddOrDelete(userDetail, position)
                    }

                }, mLifecycleProvider)
            }
        }
    }
}
