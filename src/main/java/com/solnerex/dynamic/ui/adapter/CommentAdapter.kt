/*
 * Binds comments into rows that show the author's avatar, nickname, a short-format time, the text
 * and the like count, with a nested reply list under each one. The avatar opens the user detail
 * screen for the author's uid. Taps on the like button and on replies go to the
 * OnCommentClickListener passed to setListener, and they are dropped while no listener is set. A
 * "like" payload refreshes only the like text, so a like toggle avoids a full rebind. Each bind
 * gives the row a new CommentReplyAdapter with at most the first three replies.
 */
package com.solnerex.dynamic.ui.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solnerex.baselibrary.ext.loadUrl
import com.solnerex.baselibrary.ext.onClick
import com.solnerex.baselibrary.ext.setVisible
import com.solnerex.baselibrary.mvp.adapter.BaseRecyclerViewAdapter
import com.solnerex.baselibrary.util.DateUtils
import com.solnerex.baselibrary.util.Internals
import com.solnerex.dynamic.data.CommentListBean
import com.solnerex.dynamic.data.ReplyInfoBean
import com.solnerex.dynamic.databinding.ItemCommentV1Binding
import com.solnerex.dynamic.ui.activity.userDetail.UserDetailActivity

class CommentAdapter(context: Context, var isPromulgator: Boolean) : BaseRecyclerViewAdapter<CommentListBean, CommentAdapter.ViewHolder>(context) {

    //评论点赞点击监听
    private var listener: OnCommentClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val viewBinding = ItemCommentV1Binding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(viewBinding)
    }

    /**
     * Empty payloads fall through to the full bind. Otherwise only the first payload is checked:
     * "like" updates the count text and its selected state, and any other payload leaves the row
     * as it is.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        Log.e("Item", "item创建了")
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            if ("like" == payloads[0].toString()) {
                holder.viewBinding.mCommentLikeTv.text = dataList[position].likeNum.toString()
                holder.viewBinding.mCommentLikeTv.isSelected = dataList[position].liked
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        val item = dataList[position]

        if (item != null) {
            val viewBinding = holder.viewBinding

            viewBinding.mCommentItemHead.loadUrl(item.fromUser.avatar)

            viewBinding.mCommentItemUserName.text = item.fromUser.nickname
            // createdAt is parsed with the default date-time pattern and re-rendered in DateUtils'
            // short form.
            viewBinding.mCommentItemAddTime.text = DateUtils.dateFormatChange(item.createdAt, DateUtils.DEFAULT_DATE_TIME_FORMAT, DateUtils.FORMAT_SHORT)
            viewBinding.mCommentItemContent.text = item.content
            viewBinding.mCommentLikeTv.text = item.likeNum.toString()
            // The icon's checked state and the text's selected state both follow liked, so both
            // show the same like state.
            viewBinding.mCommentLikeIv.isChecked = item.liked
            viewBinding.mCommentLikeTv.isSelected = item.liked

            viewBinding.mCommentItemHead.onClick {
                mContext?.let { it1 ->
                    Internals.internalStartActivity(it1, UserDetailActivity::class.java, arrayOf(
                        "key_user_id" to item.fromUser.uid))
                }
            }

            viewBinding.mCommentLikeBtn.onClick {
                // The position is the one captured when this row was bound, and the icon view is
                // passed so the listener can update it.
                listener?.onCommentGiveThumbsUp(item, position, viewBinding.mCommentLikeIv) //点赞，取消赞
            }

            //回复列表
            viewBinding.replyRv.setVisible(item.childrenPostPageInfo?.items?.isNotEmpty() == true)
            item.childrenPostPageInfo?.let {
                // The adapter gets the total reply count rather than the number of loaded items.
                // For example, total 5 with 3 items loaded shows three replies plus a "show all"
                // row.
                val adapter = CommentReplyAdapter(mContext!!, it.total)
                viewBinding.replyRv.adapter = adapter
                if (!it.items.isNullOrEmpty()) {
                    adapter.dataList = it.items?.take(3) as MutableList<ReplyInfoBean> //默认只展示前三条回复
                }

                adapter.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<ReplyInfoBean> {
                    override fun onItemClick(reply: ReplyInfoBean, childPosition: Int) {
                        // A tap on a reply reports the parent comment's position and pid, not the
                        // reply that was tapped.
                        listener?.onReplyClick(position, item.pid)
                    }
                })
            }
        }
    }

    fun setListener(listener: OnCommentClickListener) {
        this.listener = listener
    }

    //获取父评论点赞点击监听
    interface OnCommentClickListener {
        fun onCommentGiveThumbsUp(bean: CommentListBean, position: Int, view: View)
        fun onReplyClick(position: Int, pid: String)
    }

    class ViewHolder(var viewBinding: ItemCommentV1Binding) : RecyclerView.ViewHolder(viewBinding.root)
}
