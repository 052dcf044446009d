/*
 * Renders replies with avatar, nickname, short-formatted time, like count and content. When a
 * reply targets another user, the content is prefixed with the reply label, a clickable nickname
 * that opens that user's detail page, and a colon. Like taps are forwarded to a listener
 * registered through setListener. After changing a bean's likeNum and liked, a caller can notify
 * the item with the "like" payload so only the like text and state are rebound.
 */
package com.solnerex.dynamic.ui.adapter

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.solnerex.baselibrary.ext.loadUrl
import com.solnerex.baselibrary.ext.onClick
import com.solnerex.baselibrary.mvp.adapter.BaseRecyclerViewAdapter
import com.solnerex.baselibrary.util.CustomLinkMovementMethod
import com.solnerex.baselibrary.util.DateUtils
import com.solnerex.dynamic.R
import com.solnerex.dynamic.data.ReplyInfoBean
import com.solnerex.dynamic.databinding.ItemReplyV2Binding
import com.solnerex.provider.common.getResString

class ReplyAdapter(context: Context) :
    BaseRecyclerViewAdapter<ReplyInfoBean, ReplyAdapter.ViewHolder>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemReplyV2Binding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * Only the first payload is inspected; any payload other than "like" leaves the views
     * unchanged.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            val payload = payloads[0]
            when (payload.toString()) {
                "like" -> {
                    holder.viewBinding.mReplyLikeTv.text = dataList[position].likeNum.toString()
                    holder.viewBinding.mReplyLikeTv.isSelected = dataList[position].liked
                }

                else -> {}
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        dataList[position]?.apply {
            holder.viewBinding.run {
                mReplyItemHead.loadUrl(fromUser.avatar)
                mReplyItemUserName.text = fromUser.nickname
                // Converts createdAt from DEFAULT_DATE_TIME_FORMAT into the shorter FORMAT_SHORT
                // display.
                mReplyItemAddTime.text = DateUtils.dateFormatChange(
                    createdAt,
                    DateUtils.DEFAULT_DATE_TIME_FORMAT,
                    DateUtils.FORMAT_SHORT
                )
                mReplyItemContent.text = content
                mReplyLikeTv.text = likeNum.toString()
                mReplyLikeTv.isSelected = liked // 已点赞
                // The listener gets this reply bean, the position at bind time and the like icon
                // view, not the button that was tapped.
                mReplyLikeBtn.onClick {
                    listener?.onReplyGiveThumbsUp(this@apply, position, mReplyLikeIv)
                }

                // <回复@用户信息>
                val builder = SpannableStringBuilder()
                // With no toUser the builder holds only the content, so no reply prefix or link is
                // shown.
                toUser?.run {
                    val userInfo = SpannableString(nickname)
                    // The span covers the whole nickname (0 to its length). A tap routes to the
                    // user detail page with this user's uid under key_user_id.
                    userInfo.setSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            ARouter.getInstance().build("/dynamicCenter/userDetail")
                                .withString("key_user_id", uid)
                                .navigation()
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            // Recolors the nickname on every draw; mContext!! throws if the
                            // adapter was given no context.
                            ds.color = mContext!!.resources.getColor(R.color.common_green)
                        }
                    }, 0, nickname.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    // The result reads reply label + nickname + ":" + content, e.g. "Reply
                    // Alice:thanks", with only "Alice" clickable.
                    builder.append(R.string.reply.getResString())
                    builder.append(userInfo)
                    builder.append(":")
                }

                builder.append(content)
                mReplyItemContent.text = builder
                // A link movement method is needed for the ClickableSpan to receive touches inside
                // the TextView.
                mReplyItemContent.setLocalLinkMovementMethod(CustomLinkMovementMethod.getInstance())

            }
        }
    }

    /**
     * Stays null until setListener is called, and like taps do nothing while it is null.
     */
    private var listener: OnCommentClickListener? = null

    fun setListener(listener: OnCommentClickListener) {
        this.listener = listener
    }

    class ViewHolder(var viewBinding: ItemReplyV2Binding) : RecyclerView.ViewHolder(viewBinding.root)

    /**
     * Callback for a like tap on a reply row.
     */
    interface OnCommentClickListener {
        /**
         * 回复点赞
         */
        fun onReplyGiveThumbsUp(bean: ReplyInfoBean, position: Int, view: View)
    }
}
