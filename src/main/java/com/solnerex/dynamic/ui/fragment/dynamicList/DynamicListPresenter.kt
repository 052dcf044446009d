/*
 * Loads paged DynamicList results and banners, and toggles follow, like and delete actions,
 * passing each result to the contract's view. Every public method first returns without doing
 * anything when checkNetWork() fails. It then runs a service call through excute with a
 * BaseSubscriber bound to the view and mLifecycleProvider. Follow and like toggles change the
 * passed-in object only inside onNext, after the call succeeds, then return that same object with
 * its position so the view can refresh that one item. The services are field-injected, so
 * injection must finish before any method is called.
 */
package com.solnerex.dynamic.ui.fragment.dynamicList

import android.view.View

import com.solnerex.baselibrary.api.user.UserService
import com.solnerex.baselibrary.data.BannerBean
import com.solnerex.baselibrary.data.net.IdPageResp
import com.solnerex.baselibrary.ext.excute
import com.solnerex.baselibrary.mvp.presenter.BasePresenter
import com.solnerex.baselibrary.rx.BaseSubscriber
import com.solnerex.dynamic.data.DynamicList
import com.solnerex.dynamic.data.DynamicUserInfo
import com.solnerex.dynamic.service.DynamicService

import io.reactivex.rxjava3.disposables.Disposable

import javax.inject.Inject

class DynamicListPresenter @Inject constructor() : BasePresenter<DynamicListContract.View>(), DynamicListContract.Presenter {

    @Inject
    lateinit var dynamicService: DynamicService

    @Inject
    lateinit var userService: UserService


    /**
     * The type value picks which service endpoint is called. lastId is passed unchanged to every
     * branch. businessId is used only by types 2 to 5, and it means something different for each,
     * as the branch comments say. Any other type, such as 0 or 6, falls through to the recommend
     * list. All branches report through the same onGetDynamicListResult, so the view cannot tell
     * which source a page came from.
     */
    override fun getDynamicList(lastId: String, type: Int, businessId: String) {
        if (!checkNetWork()) return
        when (type) {
            //1.关注列表
            1 -> {
                dynamicService.getFollowDynamicList(lastId)
                    .excute(object : BaseSubscriber<IdPageResp<DynamicList>>(view) {

                        override fun onSubscribe(d: Disposable) {
                        }

                        override fun onNext(t: IdPageResp<DynamicList>) {
                            view.onGetDynamicListResult(t)
                        }

                    },mLifecycleProvider)
            }
            //2.计划动态
            2 -> {
                //businessId为计划id
                dynamicService.getPlanDynamicList(businessId, lastId)
                    .excute(object : BaseSubscriber<IdPageResp<DynamicList>>(view) {

                        override fun onSubscribe(d: Disposable) {
                        }

                        override fun onNext(t: IdPageResp<DynamicList>) {
                            view.onGetDynamicListResult(t)
                        }

                    },mLifecycleProvider)
            }
            //3、4.用户动态
            3, 4 -> {
                //businessId为用户Id
                dynamicService.getUserDynamicList(businessId, lastId)
                    .excute(object : BaseSubscriber<IdPageResp<DynamicList>>(view) {

                        override fun onSubscribe(d: Disposable) {
                        }

                        override fun onNext(t: IdPageResp<DynamicList>) {
                            view.onGetDynamicListResult(t)
                        }

                    },mLifecycleProvider)
            }
            //5.同城
            5 -> {
                //businessId 为城市
                dynamicService.getCityDynamicList(businessId, lastId)
                    .excute(object : BaseSubscriber<IdPageResp<DynamicList>>(view) {

                        override fun onSubscribe(d: Disposable) {
                        }

                        override fun onNext(t: IdPageResp<DynamicList>) {
                            view.onGetDynamicListResult(t)
                        }

                    },mLifecycleProvider)
            }
            //其他.推荐
            else -> {
                dynamicService.getRecommendList(lastId)
                    .excute(object : BaseSubscriber<IdPageResp<DynamicList>>(view) {

                        override fun onSubscribe(d: Disposable) {
                        }

                        override fun onNext(t: IdPageResp<DynamicList>) {
                            view.onGetDynamicListResult(t)
                        }

                    },mLifecycleProvider)
            }
        }
    }

    /**
     * Requests advertisements with a fixed argument of 2 and passes the list unchanged to
     * onBannerListResult.
     */
    override fun getBannerList() {
        if(!checkNetWork())return
        userService.advertisements(2)
            .excute(object : BaseSubscriber<List<BannerBean>>(view) {

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: List<BannerBean>) {
                    view.onBannerListResult(t)
                }

            },mLifecycleProvider)
    }

    /**
     * The current followed flag decides the request: true calls unFollow and false calls follow.
     * Because the flags change only in onNext, a request that never reaches onNext leaves userInfo
     * as it was. Only the follow path sets isFollowChange to true; unfollowing leaves it
     * unchanged.
     */
    override fun followAddOrDelete(userInfo: DynamicUserInfo, position: Int) {
        if(!checkNetWork())return
        if(userInfo.followed){
            userService.unFollow(userInfo.uid)
                .excute(object : BaseSubscriber<Boolean>(view) {

                    override fun onNext(t: Boolean) {
                        userInfo.followed = false
                        view.onFollowAddOrDelete(userInfo,position)
                    }

                },mLifecycleProvider)
        }else{
            userService.follow(userInfo.uid)
                .excute(object : BaseSubscriber<Boolean>(view) {

                    override fun onNext(t: Boolean) {
                        userInfo.followed = true
                        userInfo.isFollowChange = true
                        view.onFollowAddOrDelete(userInfo,position)
                    }

                },mLifecycleProvider)
        }
    }


    override fun giveThumbs(bean: DynamicList, position: Int, view: View) {
        if (!checkNetWork()) return
        if(!bean.liked){
            dynamicService.giveThumbs(bean.tid)
                .excute(object : BaseSubscriber<Boolean>(this.view) {

                    override fun onNext(t: Boolean) {
                        bean.liked = true
                        bean.likeNum++
                        this@DynamicListPresenter.view.onGiveThumbsResult(bean, position, view)
                    }

                },mLifecycleProvider)
        }else{
            dynamicService.cancelThumbs(bean.tid)
                .excute(object : BaseSubscriber<Boolean>(this.view) {

                    override fun onNext(t: Boolean) {
                        bean.liked = false
                        bean.likeNum--
                        this@DynamicListPresenter.view.onGiveThumbsResult(bean, position, view)
                    }

                },mLifecycleProvider)
        }
    }

    /**
     * The service's Boolean is forwarded as received, together with position, so the view decides
     * whether to remove the item at that index.
     */
    override fun deleteDynamic(id: String, position: Int) {
        if (!checkNetWork()) return
        dynamicService.delete(id)
            .excute(object : BaseSubscriber<Boolean>(view) {

                override fun onNext(t: Boolean) {
                    view.onDeleteDynamicResult(t, position)
                }

            },mLifecycleProvider)
    }

}
