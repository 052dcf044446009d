/*
 * Sends reply-screen actions to DynamicService and reports each outcome to the attached view.
 * Every method first checks the network, then runs one request through excute with the lifecycle
 * provider. A BaseSubscriber built on the view forwards the emitted value to a single view
 * callback.
 */
package com.solnerex.dynamic.ui.activity.reply

import android.view.View
import com.solnerex.baselibrary.data.net.IdPageResp
import com.solnerex.baselibrary.ext.excute
import com.solnerex.baselibrary.mvp.presenter.BasePresenter
import com.solnerex.baselibrary.rx.BaseSubscriber
import com.solnerex.dynamic.data.CommentListBean
import com.solnerex.dynamic.data.ReplyInfoBean
import com.solnerex.dynamic.service.DynamicService
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject

class ReplyPresenter @Inject constructor() : BasePresenter<ReplyContract.View>(), ReplyContract.Presenter {
    @Inject
    lateinit var dynamicService: DynamicService
    fun postReply(tid: String, content: String, replyPid: String) {
        // If the network check fails, the method returns silently: no request is sent and the view
        // gets no callback. Every method here has this guard.
        if (!checkNetWork()) return
        dynamicService.postReply(tid, content, replyPid).excute(object : BaseSubscriber<ReplyInfoBean>(view) {
            override fun onNext(t: ReplyInfoBean) {
                view.onPostResult(t)
            }
        }, mLifecycleProvider)
    }

    fun postComment(tid: String, content: String, replyPid: String) {
        if (!checkNetWork()) return
        // Unlike postReply, this calls post and yields a CommentListBean, but it reports through
        // the same onPostResult.
        dynamicService.post(tid, content, replyPid).excute(object : BaseSubscriber<CommentListBean>(view) {
            override fun onNext(t: CommentListBean) {
                view.onPostResult(t)
            }
        }, mLifecycleProvider)
    }

    fun getReplyList(tid: String, pid: String, lastId: String) {
        if (!checkNetWork()) return
        dynamicService.replayList(tid, pid, lastId).excute(object : BaseSubscriber<IdPageResp<ReplyInfoBean>>(view) {
            // This empty override does not call super, so nothing the base subscriber does on
            // subscription runs for list loads.
            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: IdPageResp<ReplyInfoBean>) {
                view.onReplyList(t)
            }
        }, mLifecycleProvider)
    }

    fun commentGiveThumbsUp(
        tid: String,
        bean: ReplyInfoBean,
        position: Int,
        view: View
    ) {
        if (!checkNetWork()) return
        if (!bean.liked) {
            dynamicService.commentLike(tid, bean.pid).excute(object : BaseSubscriber<Boolean>(this@ReplyPresenter.view) {
                override fun onNext(t: Boolean) {
                    // The bean changes only once the request emits. For example, liked false with
                    // likeNum 4 becomes liked true with likeNum 5.
                    bean.liked = true
                    bean.likeNum++
                    this@ReplyPresenter.view.onCommentGiveThumbsResult(bean, position, view)
                }
            }, mLifecycleProvider)
        } else {
            dynamicService.commentUnLike(tid, bean.pid).excute(object : BaseSubscriber<Boolean>(this@ReplyPresenter.view) {
                override fun onNext(t: Boolean) {
                    bean.liked = false
                    bean.likeNum--
                    this@ReplyPresenter.view.onCommentGiveThumbsResult(bean, position, view)
                }
            }, mLifecycleProvider)
        }
    }

    fun deleteComment(id: String, pid: String, position: Int) {
        if (!checkNetWork()) return
        dynamicService.deleteComment(id, pid).excute(object : BaseSubscriber<Boolean>(view) {
            override fun onNext(t: Boolean) {
                // The list position travels with the server flag so the view can update the right
                // row.
                view.onDeleteCommentResult(t, position)
            }
        }, mLifecycleProvider)
    }

}
