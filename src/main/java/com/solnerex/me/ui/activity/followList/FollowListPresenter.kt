/*
 * Loads pages of users for the follow list and toggles following for one user. Each of the three
 * list loaders calls a UserService endpoint through excute and hands the resulting IdPageResp to
 * the view's getListResult. followAddOrDelete picks unFollow or follow from the user's current
 * flag. Every method is skipped when checkNetWork returns false.
 */
package com.solnerex.me.ui.activity.followList

import com.solnerex.baselibrary.api.user.UserService
import com.solnerex.baselibrary.data.UserDetail
import com.solnerex.baselibrary.data.net.IdPageResp
import com.solnerex.baselibrary.ext.excute
import com.solnerex.baselibrary.mvp.presenter.BasePresenter
import com.solnerex.baselibrary.rx.BaseSubscriber

import io.reactivex.rxjava3.disposables.Disposable

import javax.inject.Inject

class FollowListPresenter @Inject constructor() : BasePresenter<FollowListContract.View>(),
    FollowListContract.Presenter {

    @Inject
    lateinit var userService: UserService

    /**
     * lastId is the paging cursor supplied by the caller and is sent unchanged together with uid.
     */
    fun getFollowings(uid: String, lastId: String) {
        if (checkNetWork()) {
            excute(userService.userFocus(uid, lastId),
                object : BaseSubscriber<IdPageResp<UserDetail>>(getView()) {
                    // This overrides BaseSubscriber.onSubscribe with an empty body and no super
                    // call, so nothing the base class does on subscription runs for this request.
                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: IdPageResp<UserDetail>) {
                        getView().getListResult(t)
                    }

                }, mLifecycleProvider)
        }
    }

    fun getFollowers(uid: String, lastId: String) {
        if (checkNetWork()) {
            excute(userService.userFollow(uid, lastId),
                object : BaseSubscriber<IdPageResp<UserDetail>>(getView()) {
                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: IdPageResp<UserDetail>) {
                        getView().getListResult(t)
                    }

                }, mLifecycleProvider)
        }
    }

    /**
     * This method takes no uid or cursor, yet it delivers through the same getListResult as the
     * two paged loaders.
     */
    fun getVisits() {
        if (checkNetWork()) {
            excute(userService.myVisitors(),
                object : BaseSubscriber<IdPageResp<UserDetail>>(getView()) {
                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: IdPageResp<UserDetail>) {
                        getView().getListResult(t)
                    }

                }, mLifecycleProvider)
        }
    }

    fun followAddOrDelete(userDetail: UserDetail, position: Int) {
        if (checkNetWork()) {
            // For example, a row with followed = true calls unFollow; on onNext the flag becomes
            // false and the view receives the same object and position, so it can redraw that row.
            if (userDetail.followed) {
                excute(
                    userService.unFollow(userDetail.uid),
                    object : BaseSubscriber<Boolean>(
                        getView()
                    ) {
                        override fun onNext(success: Boolean) {
                            // The flag is flipped on any onNext, whatever the Boolean value, and
                            // the change is made on the UserDetail object that was passed in.
                            userDetail.followed = !userDetail.followed
                            getView().onFollowAddOrDelete(userDetail, position)
                        }
                    },
                    mLifecycleProvider
                )
            } else {
                excute(
                    userService.follow(userDetail.uid),
                    object : BaseSubscriber<Boolean>(
                        getView()
                    ) {
                        override fun onNext(success: Boolean) {
                            userDetail.followed = !userDetail.followed
                            getView().onFollowAddOrDelete(userDetail, position)
                        }
                    },
                    mLifecycleProvider
                )
            }
        }
    }
}
