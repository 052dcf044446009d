/*
 * Binds each DynamicList post into an ItemDynamicV1Binding row: author header, text, like and
 * comment counts, a nested image grid, an optional attached plan and a follow button. A full bind
 * goes through the two-argument onBindViewHolder, while partial updates carrying the payload
 * strings "like", "comment" or "follow" refresh only those views. Taps on plan, like, more and
 * follow are passed to the OnOptClickListener registered through setOptClickListener, together
 * with the row position and a view. Taps on the avatar, the comment button and the image grid
 * start activities directly. The isShowFollow flag, changed by setFollowShow, is read by setFocus
 * on every bind.
 */
package com.solnerex.dynamic.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solnerex.baselibrary.ext.loadUrl
import com.solnerex.baselibrary.ext.onClick
import com.solnerex.baselibrary.ext.setVisible
import com.solnerex.baselibrary.ext.toDp
import com.solnerex.baselibrary.mvp.adapter.BaseRecyclerViewAdapter
import com.solnerex.baselibrary.util.Internals
import com.solnerex.baselibrary.util.string2List
import com.solnerex.baselibrary.widget.GridItemDecoration
import com.solnerex.dynamic.R
import com.solnerex.dynamic.core.DynamicConstant
import com.solnerex.dynamic.data.DynamicList
import com.solnerex.dynamic.databinding.ItemDynamicV1Binding
import com.solnerex.dynamic.ui.activity.comment.CommentActivity
import com.solnerex.dynamic.ui.activity.userDetail.UserDetailActivity
import com.solnerex.lib_db.getMyUserId
import com.solnerex.provider.common.getLevelIconRes
import com.solnerex.provider.common.getResString
import com.solnerex.provider.common.getTrainingStrength

class DynamicListAdapter(context: Context, val type: Int) :
    BaseRecyclerViewAdapter<DynamicList, DynamicListAdapter.ViewHolder>(context) {

    private var listener: OnOptClickListener? = null
    /**
     * scrollX and scrollY hold the ACTION_DOWN point of the latest touch on an image grid, and
     * every row's touch listener shares these two fields.
     */
    private var scrollX: Float = 0F
    private var scrollY: Float = 0F
    /**
     * When false, setFocus still writes the follower count but hides the follow button on every
     * row.
     */
    private var isShowFollow = true

    class ViewHolder(var viewBinding: ItemDynamicV1Binding) :
        RecyclerView.ViewHolder(viewBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        var viewBinding = ItemDynamicV1Binding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(viewBinding)
    }

    /**
     * Only the first payload is examined, and unknown strings change nothing. For example, a
     * "like" payload rewrites just the like icon, its selected state and the count, without
     * reloading the avatar or images.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            when (payloads[0].toString()) {
                "like" -> {
                    val model = dataList[position]
                    holder.viewBinding.mItemDynamicLikeIv.setChecked(model.liked)
                    holder.viewBinding.mItemDynamicLikeTv.setSelected(model.liked)
                    holder.viewBinding.mItemDynamicLikeTv.text = model.likeNum.toString()
                }
                "comment" -> {
                    val model = dataList[position]
                    holder.viewBinding.mItemDynamicPostTv.text = model.postNum.toString()
                }
                "follow" -> {
                    val model = dataList[position]
                    setFocus(holder, model)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val model = dataList[position]
        val viewBinding = holder.viewBinding
        viewBinding.mItemDynamicHeadIv.loadUrl(model.user.avatar)
        viewBinding.mItemDynamicNameTv.text = model.user.nickname
        viewBinding.recommendTv.setVisible(model.isShowRecommend)
        viewBinding.mItemContentTv.setVisible(model.content.isNotEmpty())
        viewBinding.mItemContentTv.text = model.content
        viewBinding.mItemDynamicLikeTv.text = model.likeNum.toString()
        viewBinding.mItemDynamicPostTv.text = model.postNum.toString()
        viewBinding.mItemDynamicLikeIv.setChecked(model.liked)
        viewBinding.mItemDynamicLikeTv.setSelected(model.liked)
        viewBinding.userLevelIv.setImageResource(getLevelIconRes(model.user.level))
        //九宫格排列
        val layoutManager = GridLayoutManager(mContext, 3)
        viewBinding.mDynamicPicRv.layoutManager = layoutManager

        // A new DynamicPicAdapter is created on each bind and is assigned even when the post has
        // no images.
        val adapter = DynamicPicAdapter(mContext!!)
        //动态图片
        val images = model.images.string2List()
        if (images.isNotEmpty()) {
            viewBinding.mDynamicPicRv.setVisible(true)
            adapter.setData(images as MutableList<String>)
            // The column count follows the image count: 1 image gives 1 column, 2 give 2, and 3 or
            // more give 3, so 5 images lay out as rows of 3 and 2.
            layoutManager.spanCount = if (images.size <= 2) images.size else 3
        } else {
            viewBinding.mDynamicPicRv.setVisible(false)
        }
        viewBinding.mDynamicPicRv.adapter = adapter

        //设置分割线 6dp
        if (viewBinding.mDynamicPicRv.itemDecorationCount == 0) {
            // The count check matters because a recycled row already carries this decoration, and
            // adding another on each bind would stack the gaps.
            viewBinding.mDynamicPicRv.addItemDecoration(
                GridItemDecoration.Builder(mContext!!)
                    .setHorizontalSpan(6.toDp())
                    .setVerticalSpan(6.toDp())
                    .setColorResource(R.color.common_white)
                    .build()
            )
        }
        viewBinding.mDynamicPicRv.setFocusableInTouchMode(false)
        viewBinding.mDynamicPicRv.requestFocus()

        setFocus(holder, model)
        // The label shows only when the adapter was built with type 4 and the post's visible field
        // is 1.
        viewBinding.selfVisibleTv.setVisible(type == 4 && model.visible == 1)

        // 依附信息
        viewBinding.planGroup.setVisible(model.exPlan != null)
        model.exPlan?.let { plan ->
            viewBinding.planCoverIv.loadUrl(plan.cover)
            viewBinding.planNameTv.text = plan.name
            viewBinding.planLevelTv.setText(plan.level.getTrainingStrength())
            // Duration is divided by 60 before the minute unit is appended, so a value of 1800
            // shows as 30.
            viewBinding.planDurationTv.text =
                "${plan.duration / 60}${mContext?.resources?.getString(R.string.minute_unit)}"
        }

        // Like the other listener calls, this passes the position captured at bind time, and the
        // tap is ignored while no listener is set.
        viewBinding.planBtn.onClick {
            listener?.onOptClick(DynamicConstant.OPT_DYNAMIC_PLAN, model, position, viewBinding.planBtn)
        }

        viewBinding.mItemDynamicHeadIv.onClick {
            mContext?.let {
                Internals.internalStartActivity(
                    it,
                    UserDetailActivity::class.java,
                    arrayOf("key_user_id" to model.user.uid)
                )
            }
        }
        // An ACTION_UP within 5 pixels of the down point on both axes counts as a tap and opens
        // comments. For example, down at (100,40) and up at (103,44) opens them, but up at
        // (100,50) does not.
        viewBinding.mDynamicPicRv.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                scrollX = event.getX()
                scrollY = event.getY()
            }
            //判断是否是“点击”事件
            if (event.action == MotionEvent.ACTION_UP && v.getId() != 0 && Math.abs(
                    scrollX - event.x
                ) <= 5.0f && Math.abs(scrollY - event.y) <= 5.0f
            ) {
                mContext?.let {
                    Internals.internalStartActivity(
                        it,
                        CommentActivity::class.java,
                        arrayOf("dynamic_id" to model.tid)
                    )
                }
            }
            // Returning false leaves the event unconsumed, so the grid keeps its own touch
            // handling.
            false
        }
        viewBinding.mItemPostBtn.onClick {
            mContext?.let {
                Internals.internalStartActivity(
                    it,
                    CommentActivity::class.java,
                    arrayOf("dynamic_id" to model.tid)
                )
            }
        }
        viewBinding.mItemLikeBtn.onClick {
            listener?.onOptClick(
                DynamicConstant.OPT_DYNAMIC_LIKE,
                model,
                position,
                viewBinding.mItemDynamicLikeIv
            )
        }
        viewBinding.mItemDynamicMoreIv.onClick {
            listener?.onOptClick(
                DynamicConstant.OPT_DYNAMIC_MORE,
                model,
                position,
                viewBinding.mItemDynamicMoreIv
            )
        }
        viewBinding.mItemDynamicFocusTv.onClick {
            listener?.onOptClick(
                DynamicConstant.OPT_DYNAMIC_FOCUS,
                model,
                position,
                viewBinding.mItemDynamicFocusTv
            )
        }
    }


    /**
     * The follower count is always written first. Then the button is hidden for the current user's
     * own post, shown unselected with the follow text when not followed, and selected with the
     * followed text when followed with isFollowChange true, keeping its current visibility. Any
     * other followed author is hidden, so a user followed in this session stays visible while
     * those already followed at load time do not.
     */
    fun setFocus(holder: ViewHolder, model: DynamicList) {
        val viewBinding = holder.viewBinding
        viewBinding.mItemUserFollowerTv.text = String.format(
            mContext!!.resources.getString(R.string.follow_num_tip),
            model.user.followers
        )
        if (!isShowFollow) {
            viewBinding.mItemDynamicFocusTv.setVisible(false)
            return
        }
        viewBinding.mItemDynamicFocusTv.text =
            if (!model.user.followed) R.string.follow.getResString() else R.string.followed.getResString()
        if (model.user.uid == getMyUserId()) {
            viewBinding.mItemDynamicFocusTv.setVisible(false)
        } else {
            if (!model.user.followed) {
                viewBinding.mItemDynamicFocusTv.setVisible(true)
                viewBinding.mItemDynamicFocusTv.setSelected(false)
            } else {
                // isFollowChange is compared with true, so a null value takes the hiding branch.
                if (model.user.isFollowChange == true) {
                    viewBinding.mItemDynamicFocusTv.setSelected(true)
                } else {
                    viewBinding.mItemDynamicFocusTv.setVisible(false)
                }
            }
        }
    }

    fun setOptClickListener(listener: OnOptClickListener) {
        this.listener = listener
    }

    fun setFollowShow(isShowFollow: Boolean) {
        this.isShowFollow = isShowFollow
        // Every row is rebound so that setFocus applies the new flag to rows already on screen.
        notifyDataSetChanged()
    }

    /**
     * optType is one of the DynamicConstant values PLAN, LIKE, MORE or FOCUS. For a like, view is
     * the like icon rather than the tapped button.
     */
    interface OnOptClickListener {
        fun onOptClick(optType: Int, dynamic: DynamicList, position: Int, view: View)
    }

}
