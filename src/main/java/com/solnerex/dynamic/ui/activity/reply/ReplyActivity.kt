/*
 * Shows a paged list of replies under one comment of a dynamic, and lets the user post, like,
 * delete or report replies. The activity reads the dynamic and comment ids from its intent and
 * asks the presenter for pages of replies. Results come back through the ReplyContract.View
 * callbacks. The pid field is shared state: it starts as the intent's comment id, switches to a
 * reply's pid when the user picks Reply, and is reset by clearInputState. After any successful
 * post or delete, going back returns the current list as JSON.
 */
package com.solnerex.dynamic.ui.activity.reply

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.solnerex.baselibrary.data.net.IdPageResp
import com.solnerex.baselibrary.ext.onClick
import com.solnerex.baselibrary.ext.toast
import com.solnerex.baselibrary.mvp.adapter.BaseRecyclerViewAdapter
import com.solnerex.baselibrary.mvp.view.activity.BaseRecyclerMvpTActivity
import com.solnerex.baselibrary.util.SoftHideKeyBoardUtil
import com.solnerex.baselibrary.widget.shinebutton.ShineButton
import com.solnerex.dynamic.R
import com.solnerex.dynamic.data.CommentListBean
import com.solnerex.dynamic.data.ReplyInfoBean
import com.solnerex.dynamic.databinding.ActivityReplyBinding
import com.solnerex.dynamic.di.component.DaggerDynamicActivityComponent
import com.solnerex.dynamic.di.module.DynamicModule
import com.solnerex.dynamic.ui.adapter.ReplyAdapter
import com.solnerex.dynamic.ui.pop.ReportPopWin
import com.solnerex.lib_db.getMyUserId

class ReplyActivity : BaseRecyclerMvpTActivity<ActivityReplyBinding, ReplyPresenter, ReplyInfoBean>(), ReplyContract.View {
    private lateinit var mAdapter: ReplyAdapter
    private lateinit var imm: InputMethodManager

    /**
     * This is set after a post or delete succeeds, and only then does onBackPressed hand the list
     * back to the caller.
     */
    private var changed = false

    /**
     * This is the dynamic id from the "dynamic_id" extra, or empty when the extra is absent.
     */
    var tid = ""
    /**
     * This is the target of the next send. It equals the "comment_id" extra for a reply to the
     * comment itself, or another reply's pid after replyComment.
     */
    var pid = ""

    override fun performInject() {
        DaggerDynamicActivityComponent
            .builder()
            .activityComponent(mActivityComponent)
            .dynamicModule(DynamicModule())
            .build()
            .inject(this)
        // Attaching must come after inject, because mPresenter is only assigned by the injection.
        mPresenter.onAttach(this)
    }

    override fun layoutBindingView(): ActivityReplyBinding {
        return ActivityReplyBinding.inflate(layoutInflater)
    }

    override fun initData() {}

    override fun initView() {
        tid = intent.getStringExtra("dynamic_id") ?: ""
        pid = intent.getStringExtra("comment_id") ?: ""

        SoftHideKeyBoardUtil.assistActivity(this)

        // This must be assigned before any click can run, since clearInputState and replyComment
        // both use it.
        imm = mBinding.mReplyContentEt.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        mBinding.apply {
            initRefreshLayout(replyRefresh, true, true)
            replyRefresh.setEnableFooterFollowWhenNoMoreData(false)

            mAdapter = ReplyAdapter(this@ReplyActivity)
            mAdapter.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<ReplyInfoBean> {
                override fun onItemClick(item: ReplyInfoBean, position: Int) {

                    // Opening the menu drops any pending reply target and hides the keyboard
                    // first.
                    clearInputState()

                    // The menu offers Reply plus either Delete, when the tapped reply is the
                    // user's own, or Report otherwise.
                    ReportPopWin(
                        this@ReplyActivity,
                        { view ->
                            when (view!!.id) {
                                R.id.mPopReport -> {
                                    // The report screen gets the reply's pid as comment_id with
                                    // report_type 2.
                                    ARouter.getInstance().build("/dynamicCenter/report")
                                        .withString("dynamic_id", tid).withString("comment_id", item.pid)
                                        .withInt("report_type", 2)
                                        .navigation()
                                }
                                R.id.mPopDelete -> {
                                    XPopup.Builder(this@ReplyActivity)
                                        .isDestroyOnDismiss(true)
                                        .asConfirm(null, resources.getString(R.string.comment_ask_delete).toString()) {
                                            // The row position travels through the presenter so
                                            // that onDeleteCommentResult removes the same row.
                                            mPresenter.deleteComment(tid, item.pid, position)
                                        }.show()
                                }
                                R.id.mPopShare -> {
                                    //分享
                                }
                                R.id.mPopReply -> {
                                    replyComment(item.pid, item.fromUser.nickname)
                                }
                            }
                        },
                        arrayListOf(
                            ReportPopWin.Func.REPLY,
                            if (item.fromUser.uid == getMyUserId())
                                ReportPopWin.Func.DELETE
                            else
                                ReportPopWin.Func.REPORT
                        )
                    ).showPopupWindow(root)
                }
            })
            mAdapter.setListener(object : ReplyAdapter.OnCommentClickListener {
                override fun onReplyGiveThumbsUp(bean: ReplyInfoBean, position: Int, view: View) {
                    mPresenter.commentGiveThumbsUp(tid, bean, position, view)
                }
            })
            mReplyRv.adapter = mAdapter

            mReplySendTv.onClick {
                if (mReplyContentEt.text.toString().isBlank()) {
                    this@ReplyActivity.toast(resources.getString(R.string.empty_post_tip))
                } else {
                    // An unchanged pid means the text answers the opened comment. Otherwise
                    // replyComment picked a reply. For example, with comment_id "10" and a chosen
                    // reply "25", pid is "25", so postReply is used.
                    if (pid == intent.getStringExtra("comment_id") ?: "") {
                        // 评论帖子
                        mPresenter.postComment(tid, mReplyContentEt.text.toString(), pid)
                    } else {
                        // 评论评论
                        mPresenter.postReply(tid, mReplyContentEt.text.toString(), pid)
                    }
                }
            }
            replyHead.leftView.onClick {
                onBackPressed()
            }

            initRefreshLayout(replyRefresh, true, true)
        }
    }

    override fun onBackPressed() {
        if (changed) {
            val intent = intent
            val gson = Gson()
            // The paging cursor, the more flag, the total and the loaded rows are packed as an
            // IdPageResp, so the caller can rebuild its view without reloading.
            val json: String = gson.toJson(IdPageResp(lastId, hasNext, total, mAdapter.dataList))
            setResult(Activity.RESULT_OK, intent.putExtra("reply", json))
        }
        super.onBackPressed()
    }

    override fun loadListData() {
        // lastId is the paging cursor kept by the base list activity.
        mPresenter.getReplyList(tid,pid, lastId)
    }

    override fun onReplyList(result: IdPageResp<ReplyInfoBean>) {
        onListResult(mAdapter, result)
        // The title count comes from the server's total for this page.
        mBinding.replyHead.setTitleText(String.format(resources.getString(R.string.comment_reply_unm),result.total.toString()))
    }

    /**
     * This points the next send at the chosen reply, puts its author's name in the hint, clears
     * the text and focuses the field.
     */
    fun replyComment(pid: String, name: String) {
        this.pid = pid
        mBinding.mReplyContentEt.apply {
            hint = String.format(getString(R.string.reply_user), name)
            setText("")
            this.requestFocus()
        }
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    /**
     * A ReplyInfoBean result is appended locally with no reload.
     */
    override fun onPostResult(result: ReplyInfoBean) {
        setNewPost(result)
    }

    override fun onPostResult(result: CommentListBean) {
        toast(getString(R.string.comment_success))
        clearInputState()
        changed = true
        // A CommentListBean result triggers a refetch from after the last shown pid, or from "0"
        // when the list is empty. By this point clearInputState has already reset pid to the
        // intent's comment id.
        mPresenter.getReplyList(tid,pid, mAdapter.dataList.lastOrNull()?.pid ?: "0")
    }


    override fun onCommentGiveThumbsResult(result: ReplyInfoBean, position: Int, view: View) {
        // The "like" payload lets the adapter rebind only part of the row.
        mAdapter.notifyItemChanged(position, "like")
        (view as ShineButton).setChecked(result.liked, true)
    }

    override fun onDeleteCommentResult(result: Boolean, position: Int) {
        changed = true
        mAdapter.removeItem(position)
        // The count is adjusted locally without a refetch, for example from 12 to 11.
        mBinding.replyHead.setTitleText(String.format(resources.getString(R.string.comment_reply_unm), (--total).toString()))
    }



    private fun setNewPost(result: ReplyInfoBean) {
        val size = mAdapter.dataList.size
        // The list scrolls to the current last row and the new item is inserted after it. For
        // example, with 5 rows it scrolls to index 4 and inserts at index 5.
        mBinding.mReplyRv.scrollToPosition(size - 1)
        mAdapter.insertItem(size, result)

        // The total is raised locally to match the inserted row.
        mBinding.replyHead.setTitleText(String.format(resources.getString(R.string.comment_reply_unm), (++total).toString()))
        changed = true
        toast(getString(R.string.comment_success))
        clearInputState()
    }

    /**
     * This returns the input to its default state. The next send goes to the opened comment, the
     * text and hint are reset, and the keyboard is hidden.
     */
    private fun clearInputState() {
        pid = intent.getStringExtra("comment_id") ?: ""
        mBinding.mReplyContentEt.apply {
            hint = this@ReplyActivity.resources.getString(R.string.empty_post_tip)
            setText("")
        }
        // If nothing has focus the token is null.
        imm.hideSoftInputFromWindow(currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }
}
