/*
 * MVP contract for the dynamic comment screen. Present takes the requests: load the detail and
 * comments, like, post, delete and follow. View receives each outcome through a matching callback.
 * Both extend the base IBaseView and IBasePresenter types.
 */
package com.solnerex.dynamic.ui.activity.comment

import com.solnerex.baselibrary.data.net.IdPageResp
import com.solnerex.baselibrary.mvp.IBasePresenter
import com.solnerex.baselibrary.mvp.IBaseView
import com.solnerex.dynamic.data.CommentListBean
import com.solnerex.dynamic.data.DynamicDetailBean
import com.solnerex.dynamic.data.DynamicUserInfo

/**
 * 动态评论页
 */
interface CommentContract {
    /**
     * Callbacks that carry a position, a count or an android.view.View have the same extra
     * parameters as the matching Present call, which identify the affected row.
     */
    interface View : IBaseView {
        /**
         * 获取动态详情
         */
        fun onGetDynamicInfoResult(result: DynamicDetailBean)

        /**
         * 动态点赞
         */
        fun onGiveThumbsResult(result: DynamicDetailBean)

        /**
         * 获取动态评论列表
         */
        fun onGetCommentList(result: IdPageResp<CommentListBean>)

        /**
         * 删除评论
         */
        fun onDeleteCommentResult(result: Boolean, position: Int, count: Int)

        /**
         * 评论点赞
         */
        fun onCommentGiveThumbsResult(result: CommentListBean, position: Int, view: android.view.View)

        /**
         * 发布评论
         */
        fun onPostResult(result: CommentListBean, position: Int)

        /**
         * 删除动态
         */
        fun onDeleteDynamicResult(result: Boolean)

        /**
         * 关注用户
         */
        fun onFollowAddOrDelete(result: DynamicUserInfo)
    }

    /**
     * Present is typed to this View through IBasePresenter.
     */
    interface Present : IBasePresenter<View> {
        fun post(tid: String, content: String, replyPid: String, position: Int)
        fun followAddOrDelete(userInfo: DynamicUserInfo)
        fun giveThumbs(bean: DynamicDetailBean)
        fun commentGiveThumbsUp(tid: String, bean: CommentListBean, position: Int, view: android.view.View)
        fun deleteDynamic(id: String)
        fun getDynamicInfo(id: String)
        /**
         * lastId selects the page of comments, as in DynamicService.commentList.
         */
        fun getCommentList(id: String, lastId: String)
        fun deleteComment(id: String, pid: String, position: Int, count: Int)
    }
}
