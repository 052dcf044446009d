/*
 * Declares the callbacks a reply presenter delivers to its screen: a reply page, two post results,
 * a like result and a delete result, each carrying a row position where needed.
 */
package com.solnerex.dynamic.ui.activity.reply

import com.solnerex.baselibrary.data.net.IdPageResp
import com.solnerex.baselibrary.mvp.IBasePresenter
import com.solnerex.baselibrary.mvp.IBaseView
import com.solnerex.dynamic.data.CommentListBean
import com.solnerex.dynamic.data.ReplyInfoBean

interface ReplyContract {

    interface Presenter : IBasePresenter<View>

    interface View : IBaseView {

        fun onReplyList(result: IdPageResp<ReplyInfoBean>)

        /**
         * The two overloads are told apart only by the result type the presenter returns.
         */
        fun onPostResult(result: ReplyInfoBean)
        fun onPostResult(result: CommentListBean)

        fun onCommentGiveThumbsResult(result: ReplyInfoBean, position: Int, view: android.view.View)

        fun onDeleteCommentResult(result: Boolean, position: Int)
    }
}
