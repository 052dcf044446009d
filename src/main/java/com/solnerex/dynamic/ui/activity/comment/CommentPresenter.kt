/*
 * Drives a post's detail screen and its comment thread: posting a comment, following or
 * unfollowing the author, liking the post or a single comment, deleting the post or a comment, and
 * loading the post and pages of comments. Each method first checks the network through the base
 * presenter, then calls DynamicService or UserService. It runs the returned stream through excute
 * with mLifecycleProvider, and a subscriber that forwards onNext to the view. The toggle methods
 * pick the request from the current flag on the passed object. They change that same object only
 * after success, then hand it back. Both injected fields must be set before any method runs,
 * because reading an unset lateinit field throws.
 */
package com.solnerex.dynamic.ui.activity.comment

import android.view.View
import com.solnerex.baselibrary.api.user.UserService
import com.solnerex.baselibrary.data.net.IdPageResp
import com.solnerex.baselibrary.ext.excute
import com.solnerex.baselibrary.mvp.presenter.BasePresenter
import com.solnerex.baselibrary.rx.BaseSubscriber
import com.solnerex.dynamic.data.CommentListBean
import com.solnerex.dynamic.data.DynamicDetailBean
import com.solnerex.dynamic.data.DynamicUserInfo
import com.solnerex.dynamic.service.DynamicService
import javax.inject.Inject

class CommentPresenter @Inject constructor() : BasePresenter<CommentContract.View>(), CommentContract.Present {


    /**
     * Injected into a field after construction, not through the constructor.
     */
    @Inject
    lateinit var dynamicService: DynamicService

    @Inject
    lateinit var userService: UserService

    override fun post(tid: String, content: String, replyPid: String, position: Int) {
        // This method alone gates on checkNetWorkShow instead of checkNetWork. When the check
        // returns false, no request is sent and the view gets no callback.
        if (checkNetWorkShow()) {
            dynamicService.post(tid, content, replyPid)
                .excute(object : BaseSubscriber<CommentListBean>(view) {
                    override fun onNext(t: CommentListBean) {
                        // The position is never sent to the server. It is only echoed back to the
                        // view with the new comment.
                        view.onPostResult(t, position)
                    }

                }, mLifecycleProvider)

        }
    }

    override fun followAddOrDelete(userInfo: DynamicUserInfo) {
        if (checkNetWork()) {
            // The current flag decides the call: if followed is true, unFollow runs and followers
            // drops, for example from 10 to 9. Otherwise follow runs and 10 becomes 11. Changes
            // happen in place and only in onNext, so a failed request leaves both the flag and the
            // count as they were.
            if (userInfo.followed) {
                userService.unFollow(userInfo.uid).excute(object : BaseSubscriber<Boolean>(view) {
                    override fun onNext(t: Boolean) {
                        userInfo.followed = false
                        userInfo.followers--
                        view.onFollowAddOrDelete(userInfo)
                    }
                }, mLifecycleProvider)
            } else {
                userService.follow(userInfo.uid).excute(object : BaseSubscriber<Boolean>(view) {
                    override fun onNext(t: Boolean) {
                        userInfo.followed = true
                        userInfo.followers++
                        view.onFollowAddOrDelete(userInfo)
                    }
                }, mLifecycleProvider)
            }
        }
    }


    override fun giveThumbs(bean: DynamicDetailBean) {
        if (checkNetWork()) {
            // The same toggle applies to the post: not liked sends giveThumbs and likeNum goes
            // from 5 to 6, while liked sends cancelThumbs and 5 becomes 4.
            if (!bean.liked) {
                dynamicService.giveThumbs(bean.tid)
                    .excute(object : BaseSubscriber<Boolean>(view) {
                        override fun onNext(t: Boolean) {
                            bean.liked = true
                            bean.likeNum++
                            view.onGiveThumbsResult(bean)
                        }

                    }, mLifecycleProvider)
            } else {
                dynamicService.cancelThumbs(bean.tid)
                    .excute(object : BaseSubscriber<Boolean>(view) {
                        override fun onNext(t: Boolean) {
                            bean.liked = false
                            bean.likeNum--
                            view.onGiveThumbsResult(bean)
                        }

                    }, mLifecycleProvider)
            }
        }
    }

    /**
     * The View parameter shadows the presenter's view. So the subscriber takes this.view, and the
     * callback reaches the presenter's view through this@CommentPresenter. The Android View is
     * passed back untouched.
     */
    override fun commentGiveThumbsUp(tid: String, bean: CommentListBean, position: Int, view: View) {
        if (checkNetWork()) {
            if (!bean.liked) {
                dynamicService.commentLike(tid, bean.pid)
                    .excute(object : BaseSubscriber<Boolean>(this.view) {
                        override fun onNext(t: Boolean) {
                            bean.liked = true
                            bean.likeNum++
                            this@CommentPresenter.view.onCommentGiveThumbsResult(
                                bean,
                                position,
                                view
                            )
                        }

                    }, mLifecycleProvider)
            } else {
                dynamicService.commentUnLike(tid, bean.pid)
                    .excute(object : BaseSubscriber<Boolean>(this.view) {
                        override fun onNext(t: Boolean) {
                            bean.liked = false
                            bean.likeNum--
                            this@CommentPresenter.view.onCommentGiveThumbsResult(
                                bean,
                                position,
                                view
                            )
                        }

                    }, mLifecycleProvider)
            }
        }
    }

    override fun deleteDynamic(id: String) {
        if (checkNetWork()) {
            dynamicService.delete(id)
                .excute(object : BaseSubscriber<Boolean>(view) {
                    override fun onNext(t: Boolean) {
                        // The Boolean from the service is forwarded as it is, so the view must
                        // handle false.
                        view.onDeleteDynamicResult(t)
                    }
                }, mLifecycleProvider)
        }
    }

    override fun getDynamicInfo(id: String) {
        if (checkNetWork()) {
            dynamicService.getDynamicInfo(id)
                .excute(object : BaseSubscriber<DynamicDetailBean>(view) {
                    override fun onNext(t: DynamicDetailBean) {
                        view.onGetDynamicInfoResult(t)
                    }
                }, mLifecycleProvider)
        }
    }

    override fun getCommentList(id: String, lastId: String) {
        if (checkNetWork()) {
            // lastId is handed to commentList as the paging cursor. The whole IdPageResp goes to
            // the view without being unpacked.
            dynamicService.commentList(id, lastId)
                .excute(object : BaseSubscriber<IdPageResp<CommentListBean>>(this.view) {
                    override fun onNext(t: IdPageResp<CommentListBean>) {
                        this@CommentPresenter.view.onGetCommentList(t)
                    }

                }, mLifecycleProvider)
        }
    }

    override fun deleteComment(id: String, pid: String, position: Int, count: Int) {
        if (checkNetWork()) {
            dynamicService.deleteComment(id, pid)
                .excute(object : BaseSubscriber<Boolean>(this.view) {
                    override fun onNext(t: Boolean) {
                        // position and count are not sent in the request. They return to the view
                        // together with the result flag.
                        this@CommentPresenter.view.onDeleteCommentResult(t, position, count)
                    }

                }, mLifecycleProvider)
        }
    }
}
