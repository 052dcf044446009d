/*
 * Renders the replies of one comment, each as a single text line built from the sender's nickname,
 * optionally the reply string and the receiver's nickname, then a colon and the content. Both
 * nicknames are clickable spans that use ARouter to open the user detail route with that user's
 * uid. When the total reply count exceeds three, an extra row is appended after the loaded
 * replies, showing the total in blue. getItemCount and getItemViewType work together to reserve
 * index dataList.size for that row. Both kinds of row use the same layout and differ only in text
 * and colour set at bind time.
 */
package com.solnerex.dynamic.ui.adapter

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.solnerex.baselibrary.ext.setTextColorRes
import com.solnerex.baselibrary.mvp.adapter.BaseRecyclerViewAdapter
import com.solnerex.baselibrary.util.CustomLinkMovementMethod
import com.solnerex.dynamic.R
import com.solnerex.dynamic.data.ReplyInfoBean
import com.solnerex.dynamic.databinding.ItemCommentReplyBinding
import com.solnerex.provider.common.getResString

class CommentReplyAdapter(context: Context, val replySize: Int) : BaseRecyclerViewAdapter<ReplyInfoBean, CommentReplyAdapter.ViewHolder>(context) {

    /**
     * This is fixed at construction: replySize 3 gives false and 4 gives true. Later changes to
     * dataList do not affect it.
     */
    val showMore: Boolean = replySize > 3

    private var listener : OnReplyClickListener? = null

    companion object {
        const val TYPE_NORMAL = 1 // 普通 item
        const val TYPE_SHOW_MORE = 2 // 评论回复数超过3条出现查看全部
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        Log.e("childItem", "childItem创建了")
        val viewBinding =
                ItemCommentReplyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(viewBinding)
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val viewBinding = holder.viewBinding
        // The "show all" row formats R.string.btn_reply_count with the total replySize, not the
        // number of rows shown.
        if (getItemViewType(position) == TYPE_SHOW_MORE) {
            viewBinding.replyItemContent.text = String.format(getResString(R.string.btn_reply_count), replySize)
            viewBinding.replyItemContent.setTextColorRes(R.color.text_blue)
        } else {
            // The colour is reset here because holders are recycled. A holder that last showed the
            // blue "show all" row would otherwise stay blue.
            viewBinding.replyItemContent.setTextColorRes(R.color.text_light_dark)
            val item = dataList[position]
            item?.let { item ->
                val builder = SpannableStringBuilder()
                val spanText = SpannableString(item.fromUser.nickname)

                // The span covers the whole nickname, from 0 to its length. Being exclusive on
                // both ends, it does not spread onto text appended after it.
                spanText.setSpan(
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            ARouter.getInstance().build("/dynamicCenter/userDetail")
                                .withString("key_user_id", item.fromUser.uid)
                                .navigation()
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            // super applies the default link styling, which includes the
                            // underline. Only the colour is replaced afterwards.
                            super.updateDrawState(ds)
                            ds.color = ContextCompat.getColor(mContext!!, R.color.text_blue)
                        }
                    }, 0, item.fromUser.nickname.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                builder.append(spanText)
                // The receiver part is added only when toUser is non-null. Without it, the line
                // reads as the sender followed directly by the colon and the content.
                item.toUser?.let { toUser ->
                    builder.append(getResString(R.string.reply))
                    val spanReply = SpannableString(toUser.nickname)
                    spanReply.setSpan(
                        object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                ARouter.getInstance().build("/dynamicCenter/userDetail")
                                    .withString("key_user_id", toUser.uid)
                                    .navigation()
                            }

                            override fun updateDrawState(ds: TextPaint) {
                                super.updateDrawState(ds)
                                // The receiver's name is drawn in common_green, while the sender's
                                // name uses text_blue.
                                ds.color = mContext!!.resources.getColor(R.color.common_green)
                            }
                        }, 0, toUser.nickname.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    builder.append(spanReply)
                }
                // The colon and content are appended as plain text with no span, so tapping them
                // opens nothing.
                builder.append(":" + item.content)
                viewBinding.replyItemContent.text = builder

                // The TextView needs a link movement method before a ClickableSpan can receive
                // taps.
                viewBinding.replyItemContent.setLocalLinkMovementMethod(CustomLinkMovementMethod.getInstance())
            }
        }
    }

    override fun getItemCount(): Int {
        // For example, 3 loaded replies with a total of 7 gives 4 rows, the last one being "show
        // all".
        return (if (showMore) dataList.size + 1 else dataList.size)
    }

    override fun getItemViewType(position: Int): Int {
        // Only the index just past the last loaded reply is the "show all" row, and only when
        // showMore is true.
        return if (showMore && position == dataList.size) TYPE_SHOW_MORE else TYPE_NORMAL
    }

    fun setListener(listener: OnReplyClickListener) {
        this.listener = listener
    }

    interface OnReplyClickListener {
        fun onReplyComment(commentId: Int, name: String)
        fun onReplyDelete(id: Int, did: Int, position: Int)

    }

    class ViewHolder(var viewBinding: ItemCommentReplyBinding) :
        RecyclerView.ViewHolder(viewBinding.root)
}
