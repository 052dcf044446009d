/*
 * Runs the network calls for the user dynamic screen through DynamicService and reports each
 * outcome to the attached view. Each method checks connectivity first and does nothing when
 * offline. Otherwise it subscribes with excute, bound to mLifecycleProvider, and the
 * BaseSubscriber's onNext forwards the result to the view. The view must be attached before any
 * call, since every callback goes through this presenter's view.
 */
package com.solnerex.dynamic.ui.activity.userDynamic

import com.solnerex.baselibrary.api.user.UserService
import com.solnerex.baselibrary.data.net.IdPageResp
import com.solnerex.baselibrary.ext.excute
import com.solnerex.baselibrary.mvp.presenter.BasePresenter
import com.solnerex.baselibrary.rx.BaseSubscriber
import com.solnerex.dynamic.data.DynamicList
import com.solnerex.dynamic.service.DynamicService
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject

class UserDynamicPresenter @Inject constructor() : BasePresenter<UserDynamicContract.View>(),
    UserDynamicContract.Presenter {

    @Inject
    lateinit var dynamicService: DynamicService

    @Inject
    lateinit var userService: UserService


    /**
     * uid and lastId go straight to the service, and each response page is passed to the view
     * unchanged.
     */
    fun getUserDynamicList(uid: String, lastId: String) {
        if (checkNetWork()) {
            dynamicService.getUserDynamicList(uid, lastId).excute(
                object : BaseSubscriber<IdPageResp<DynamicList>>(view) {
                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onNext(t: IdPageResp<DynamicList>) {
                        this@UserDynamicPresenter.view.onGetUserDynamicList(t)
                    }

                }, mLifecycleProvider
            )
        }
    }

    /**
     * 点赞
     */
    fun giveThumbs(bean: DynamicList, position: Int, view: android.view.View) {
        if (checkNetWork()) {
            // The bean's current liked flag picks the call: an unliked item gets giveThumbs, a
            // liked one gets cancelThumbs.
            if (!bean.liked) {
                dynamicService.giveThumbs(bean.tid)
                    .excute(object : BaseSubscriber<Boolean>(this@UserDynamicPresenter.view) {
                        override fun onNext(t: Boolean) {
                            bean.liked = true
                            // The count changes locally and is not reloaded; for example, likeNum
                            // 5 becomes 6 on like and returns to 5 on cancel. The Boolean response
                            // value is not checked.
                            bean.likeNum = bean.likeNum + 1
                            // The same bean instance comes back, already updated, so the caller's
                            // list item holds the new state.
                            this@UserDynamicPresenter.view.onGiveThumbsResult(bean, position, view)
                        }

                    }, mLifecycleProvider)
            } else {
                dynamicService.cancelThumbs(bean.tid)
                    .excute(object : BaseSubscriber<Boolean>(this@UserDynamicPresenter.view) {
                        override fun onNext(t: Boolean) {
                            bean.liked = false
                            bean.likeNum = bean.likeNum - 1
                            this@UserDynamicPresenter.view.onGiveThumbsResult(bean, position, view)
                        }

                    }, mLifecycleProvider)
            }


        }
    }

    fun deleteDynamic(id: String, position: Int) {
        if (checkNetWork()) {
            dynamicService.delete(id)
                .excute(object : BaseSubscriber<Boolean>(view) {
                    override fun onNext(t: Boolean) {
                        // The server's Boolean passes through with the position, so the view
                        // decides whether to remove the row.
                        this@UserDynamicPresenter.view.onDeleteDynamicResult(t, position)
                    }

                }, mLifecycleProvider)
        }
    }
}
