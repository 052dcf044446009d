/*
 * Shows one post with its paged comments and lets the user comment, reply, like, follow, share,
 * report and delete. initView wires the views and listeners, then asks the presenter for the post
 * details and the first page of comments. The presenter answers through the CommentContract.View
 * callbacks below, which update the bound views and the adapter. Three pieces of state tie the
 * flows together: dynamicDetailBean (null until the post arrives), mPosition (the comment row
 * being acted on) and replyPid ("0" for a top-level comment). Count, like, follow and delete
 * changes are also posted on EventBus.
 */
package com.solnerex.dynamic.ui.activity.comment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupType
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import com.solnerex.baselibrary.core.BaseConstant
import com.solnerex.baselibrary.data.net.IdPageResp
import com.solnerex.baselibrary.eventbus.CommentNumChangeEvent
import com.solnerex.baselibrary.eventbus.DynamicDeleteEvent
import com.solnerex.baselibrary.eventbus.FollowChangeEvent
import com.solnerex.baselibrary.eventbus.LikeChangeEvent
import com.solnerex.baselibrary.ext.loadUrl
import com.solnerex.baselibrary.ext.onClick
import com.solnerex.baselibrary.ext.setVisible
import com.solnerex.baselibrary.ext.toast
import com.solnerex.baselibrary.mvp.adapter.BaseRecyclerViewAdapter
import com.solnerex.baselibrary.mvp.view.activity.BaseRecyclerMvpTActivity
import com.solnerex.baselibrary.util.DpPxUtils
import com.solnerex.baselibrary.util.FullyLinearLayoutManager
import com.solnerex.baselibrary.util.SoftHideKeyBoardUtil
import com.solnerex.baselibrary.util.SoftKeyBoardListener
import com.solnerex.baselibrary.util.string2List
import com.solnerex.baselibrary.widget.GridItemDecoration
import com.solnerex.baselibrary.widget.shinebutton.ShineButton
import com.solnerex.dynamic.R
import com.solnerex.dynamic.data.CommentListBean
import com.solnerex.dynamic.data.DynamicDetailBean
import com.solnerex.dynamic.data.DynamicUserInfo
import com.solnerex.dynamic.data.ReplyInfoBean
import com.solnerex.dynamic.databinding.ActivityCommentBinding
import com.solnerex.dynamic.di.component.DaggerDynamicActivityComponent
import com.solnerex.dynamic.di.module.DynamicModule
import com.solnerex.dynamic.ui.activity.reply.ReplyActivity
import com.solnerex.dynamic.ui.adapter.CommentAdapter
import com.solnerex.dynamic.ui.adapter.DetailPicAdapter
import com.solnerex.dynamic.ui.pop.ReportPopWin
import com.solnerex.lib_db.getMyUserId
import com.solnerex.lib_um.BottomSharePop
import com.solnerex.lib_um.ShareType
import com.solnerex.lib_um.data.ShareActionBean
import com.solnerex.lib_um.getShareListInland
import com.solnerex.provider.common.copyText
import com.solnerex.provider.common.getTrainingStrength
import com.solnerex.provider.common.shareText
import org.greenrobot.eventbus.EventBus

class CommentActivity :
    BaseRecyclerMvpTActivity<ActivityCommentBinding, CommentPresenter, CommentListBean>(),
    CommentContract.View {
    /**
     * Assigned in initView; the reply launcher callback and the presenter callbacks index into it,
     * so they rely on initView having run.
     */
    private lateinit var mAdapter: CommentAdapter
    /**
     * Stays null until onGetDynamicInfoResult, so the like, follow, more and post-result paths all
     * do nothing before the post has loaded.
     */
    private var dynamicDetailBean: DynamicDetailBean? = null

    /**
     * Obtained in initView and used by replyComment and setInputViewState to show and hide the
     * soft keyboard.
     */
    private lateinit var imm: InputMethodManager
    /**
     * Index of the comment row last tapped or opened in ReplyActivity; the reply launcher callback
     * and mPresenter.post both read it to know which row to update.
     */
    var mPosition = 0
    /**
     * Post id from the "dynamic_id" extra, falling back to "0" when the extra is missing.
     */
    var dynamicId: String = "0"
    /**
     * "0" means the send button posts a top-level comment; otherwise it holds the pid of the
     * comment being answered. replyComment sets it, and setInputViewState(false) or a tap on the
     * comment counter resets it.
     */
    var replyPid: String = "0"
    private var adapter: ConcatAdapter? = null

    /**
     * Registered as a property initializer so it exists before the activity is started, which the
     * AndroidX result API requires.
     */
    private val replyLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            // ReplyActivity returns its current reply page as JSON in the "reply" extra.
            val reply = data?.getStringExtra("reply")
            // The TypeToken keeps the generic argument, so Gson builds ReplyInfoBean items instead
            // of generic maps.
            val type = object : TypeToken<IdPageResp<ReplyInfoBean>>() {}.type
            // Gson returns null for a null string, so a missing extra makes the let below skip the
            // update.
            val replyInfoBean = Gson().fromJson<IdPageResp<ReplyInfoBean>>(reply,type)
            replyInfoBean?.let {
                // Adjusts the post's total by the change in this comment's reply count. For
                // example, postNum 10, old reply total 2 and new total 5 gives 13; a reply deleted
                // down to 1 gives 9.
                dynamicDetailBean?.let { bean ->
                    bean.postNum = bean.postNum + it.total -
                            (mAdapter.dataList[mPosition].childrenPostPageInfo?.total ?: 0)
                }
                mBinding.mDynamicPostTv.text = (dynamicDetailBean?.postNum ?: 0).toString()
                EventBus.getDefault().post(CommentNumChangeEvent(dynamicId,dynamicDetailBean?.postNum?:0))
                // Replaced only after the count above has read the old total; swapping the order
                // would make the difference zero.
                mAdapter.dataList[mPosition].childrenPostPageInfo = it
                mAdapter.notifyItemChanged(mPosition)
            }
        }
    }

    override fun layoutBindingView(): ActivityCommentBinding {
        return ActivityCommentBinding.inflate(layoutInflater)
    }

    override fun initData() {

    }

    override fun initView() {
        // A keyboard appearing switches the bottom bar into input mode. Hiding it switches the bar
        // back and drops any reply target and typed text.
        SoftHideKeyBoardUtil.assistActivity(this)
        SoftKeyBoardListener.setListener(this,
            object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
                override fun keyBoardShow(height: Int) {
                    setInputViewState(true)
                }

                override fun keyBoardHide(height: Int) {
                    setInputViewState(false)
                }
            })
        imm =
            mBinding.mCommentContentEt.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        dynamicId = intent.getStringExtra("dynamic_id") ?: "0"
        // The post header is requested first; the comment page is requested by loadListData at the
        // end of initView.
        mPresenter.getDynamicInfo(dynamicId)
        mAdapter = CommentAdapter(this, false)
        // Tapping a comment first leaves input mode and then opens an action popup. The author of
        // the comment gets Reply and Delete; anyone else gets Reply and Report.
        mAdapter.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<CommentListBean> {
            override fun onItemClick(item: CommentListBean, position: Int) {
                setInputViewState(false)
                mPosition = position
                val commentLongClickPopWin = ReportPopWin(this@CommentActivity,
                    {
                        when (it.id) {
                            R.id.mPopReply -> {
                                replyComment(
                                    item.pid,
                                    item.fromUser.nickname
                                )
                            }
                            R.id.mPopShare -> {}
                            R.id.mPopReport -> {
                                // A comment report sends report_type 2 together with comment_id,
                                // while the post menu below sends report_type 1 with only
                                // dynamic_id.
                                ARouter.getInstance()
                                    .build("/dynamicCenter/report")
                                    .withString("dynamic_id", dynamicId)
                                    .withString("comment_id", item.pid)
                                    .withInt("report_type", 2)
                                    .navigation()
                            }

                            R.id.mPopDelete -> {
                                XPopup.Builder(this@CommentActivity)
                                    .isDestroyOnDismiss(true)
                                    .asConfirm(
                                        null, getString(R.string.comment_ask_delete)
                                    ) {
                                        // Deletion runs only after confirmation; the row position
                                        // travels through the presenter to onDeleteCommentResult,
                                        // which removes that row.
                                        mPresenter.deleteComment(
                                            dynamicId,
                                            item.pid,
                                            position,
                                            dynamicDetailBean?.postNum ?: 0
                                        )
                                    }.show()
                            }
                        }

                    },
                    if (item.fromUser.uid == getMyUserId()) listOf(
                        ReportPopWin.Func.REPLY,
                        ReportPopWin.Func.DELETE
                    ) else listOf(
                        ReportPopWin.Func.REPLY,
                        ReportPopWin.Func.REPORT
                    )
                )
                commentLongClickPopWin.showPopupWindow(mBinding.root)
            }

        })

        with(mBinding) {
            // Pull-to-refresh is disabled right after setup. The list is filled through
            // loadListData, which pages using the base class's lastId.
            initRefreshLayout(mSwipeRefresh, true)
            mSwipeRefresh.setEnableRefresh(false)
            mCommentRv.layoutManager = FullyLinearLayoutManager(this@CommentActivity)
            mCommentRv.adapter = mAdapter
            mAdapter.setListener(object : CommentAdapter.OnCommentClickListener {
                // Stores the row so the replyLauncher callback can update its reply page and the
                // post's comment count when ReplyActivity returns.
                override fun onReplyClick(pos: Int, pid: String) {
                    mPosition = pos
                    val intent = Intent(this@CommentActivity, ReplyActivity::class.java)
                    intent.putExtra("comment_id", pid)
                    intent.putExtra("dynamic_id", dynamicId)
                    replyLauncher.launch(intent)
                }

                override fun onCommentGiveThumbsUp(
                    bean: CommentListBean,
                    position: Int,
                    view: View
                ) {
                    // The tapped view is passed through so onCommentGiveThumbsResult can animate
                    // that exact button.
                    mPresenter.commentGiveThumbsUp(dynamicId, bean, position, view)
                }

            })
            empty.mStateEmptyTv.text  = getString(R.string.comment_empty_content)
            // The like text and the like icon trigger the same request; neither does anything
            // while the post is still loading.
            mDynamicLikeTv.onClick {
                dynamicDetailBean?.let { it1 -> mPresenter.giveThumbs(it1) }
            }
            mDynamicLikeIv.onClick {
                dynamicDetailBean?.let { it1 -> mPresenter.giveThumbs(it1) }
            }
            // Unfollowing asks for confirmation first, while following is sent at once.
            mDynamicFocusTv.onClick {
                dynamicDetailBean?.let {
                    if(it.user.followed){
                        XPopup.Builder(this@CommentActivity)
                            .isDestroyOnDismiss(true)
                            .asConfirm(null,resources.getString(R.string.unlike_ask)) {
                                mPresenter.followAddOrDelete(it.user)
                            }.show()
                    }else{
                        mPresenter.followAddOrDelete(it.user)
                    }
                }
            }
            // Tapping the comment counter expands the header and resets the input to a new
            // top-level comment.
            mDynamicPostTv.onClick {
                appBarLayout.setExpanded(true)
                replyPid = "0"
                mCommentContentEt.setText("")
            }
            mDynamicMoreIv.onClick {
                // The share sheet's entries depend on whether the current user wrote the post.
                dynamicDetailBean?.let { bean ->
                    XPopup.Builder(this@CommentActivity)
                        .isDestroyOnDismiss(true)
                        .popupType(PopupType.Bottom)
                        .asCustom(
                            BottomSharePop(
                                this@CommentActivity,
                                getShareListInland(ShareType.DYNAMIC,bean.user.uid == getMyUserId()),
                                object : BottomSharePop.OnSelectListener {
                                    override fun onSelect(item: ShareActionBean, position: Int) {
                                        // MORE entries are local actions told apart by their icon
                                        // resource; every other platform shares a web link through
                                        // the share SDK.
                                        if(item.platform == SHARE_MEDIA.MORE){
                                            when(item.icon){
                                                R.drawable.ic_share_report ->{
                                                    ARouter.getInstance()
                                                        .build("/dynamicCenter/report")
                                                        .withString("dynamic_id", dynamicId)
                                                        .withInt("report_type", 1)
                                                        .navigation()
                                                }
                                                R.drawable.ic_share_delete ->{
                                                    XPopup.Builder(this@CommentActivity)
                                                        .isDestroyOnDismiss(true)
                                                        .asConfirm(null,resources.getString(R.string.dynamic_ask_delete)){
                                                            mPresenter.deleteDynamic(dynamicId)
                                                        }.show()
                                                }
                                                R.drawable.ic_share_copylink ->{
                                                    // The copied link is the base share URL followed by
                                                    // the post's tid.
                                                    copyText(this@CommentActivity,BaseConstant.SHARE_DYNAMIC_URL + bean.tid)
                                                }
                                                R.drawable.ic_share_more->{
                                                    shareText(this@CommentActivity,String.format(getString(R.string.dynamic_share_title),bean.user.nickname) + BaseConstant.SHARE_DYNAMIC_URL + bean.tid)
                                                }
                                            }
                                        }else{
                                            val web = UMWeb(BaseConstant.SHARE_DYNAMIC_URL + bean.tid)
                                            web.title = String.format(getString(R.string.dynamic_share_title),bean.user.nickname)
                                            val image = UMImage(this@CommentActivity, R.drawable.ic_ble_share_1)
                                            web.setThumb(image)
                                            // The share description falls back to the slogan
                                            // string when the post has no text.
                                            web.setDescription(bean.content.isEmpty().let {isEmpty->
                                                if(isEmpty) getString(R.string.share_slogan) else bean.content
                                            })
                                            ShareAction(this@CommentActivity)
                                                .setPlatform(item.platform)
                                                .withMedia(web)
                                                .share()
                                        }
                                    }
                                })
                        ).show()
                }
            }
            mCommentSendTv.onClick {
                // Blank or whitespace-only input shows a toast and sends nothing.
                if (mCommentContentEt.text.toString().isBlank()) {
                    this@CommentActivity.toast(resources.getString(R.string.empty_post_tip))
                } else {
                    // mPosition only matters when replyPid is not "0"; in that case onPostResult
                    // replaces that row with the returned comment.
                    mPresenter.post(dynamicId,mCommentContentEt.text.toString(), replyPid,mPosition)
                }
            }
        }
        // Called last so the adapter, layout manager and refresh layout are ready before the first
        // page arrives.
        loadListData()
    }

    /**
     * Turns the input into a reply to one comment: it stores the pid, names the user in the hint,
     * clears the text and focuses the field.
     */
    fun replyComment(pid: String, name: String) {
        replyPid = pid
        mBinding.mCommentContentEt.hint = String.format(getString(R.string.reply_user), name)
        mBinding.mCommentContentEt.setText("")
        mBinding.mCommentContentEt.requestFocus()
        // toggleSoftInput flips the keyboard rather than forcing it open; the keyboard listener
        // then calls setInputViewState(true).
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    /**
     * Switches the bottom bar between the send button and the like and comment counters. Leaving
     * input mode also clears the reply target, restores the default hint and hides the keyboard.
     */
    fun setInputViewState(isInput: Boolean) {
        mBinding.mCommentSendTv.setVisible(isInput)
        mBinding.mDynamicLikeIv.setVisible(!isInput)
        mBinding.mDynamicLikeTv.setVisible(!isInput)
        mBinding.mDynamicPostTv.setVisible(!isInput)
        if (!isInput) {
            replyPid = "0"
            mBinding.mCommentContentEt.hint = resources.getString(R.string.empty_post_tip)
            mBinding.mCommentContentEt.setText("")
            imm.hideSoftInputFromWindow(currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    /**
     * mPresenter comes from this injection, and onAttach hands it this activity as the view for
     * its callbacks.
     */
    override fun performInject() {
        DaggerDynamicActivityComponent
            .builder()
            .activityComponent(mActivityComponent)
            .dynamicModule(DynamicModule())
            .build()
            .inject(this)
        mPresenter.onAttach(this)
    }

    override fun loadListData() {
        // Sends the base class's lastId as the paging cursor for the next page of comments.
        mPresenter.getCommentList(dynamicId,lastId)
    }

    override fun onGetCommentList(result: IdPageResp<CommentListBean>) {
        // The empty state shows only when the server reports zero comments in total; onListResult
        // then passes the page to the adapter.
        mBinding.empty.root.setVisible(result.total == 0)
        onListResult(mAdapter,result)
    }

    /**
     * Ignored until the post has loaded. A top-level comment is inserted at the top; a reply
     * replaces the row at position with the comment returned by the server. Either way the post
     * total goes up by one, for example 7 becomes 8.
     */
    override fun onPostResult(result: CommentListBean, position: Int) {
        dynamicDetailBean?.let { bean ->
            if (replyPid == "0") {
                mAdapter.insertItem(0,result)
            } else {
                mAdapter.dataList[position] = result
                mAdapter.notifyItemChanged(position)
            }
            // apply writes the incremented value back into bean.postNum and returns it for the
            // label.
            mBinding.mDynamicPostTv.text = ((bean.postNum + 1).apply { bean.postNum = this }).toString()
            mBinding.mCommentContentEt.setText("")
            mBinding.empty.root.setVisible(false)
            EventBus.getDefault().post(CommentNumChangeEvent(dynamicId,bean.postNum))
            this@CommentActivity.toast(getString(R.string.comment_success))
        }
    }

    override fun onFollowAddOrDelete(result: DynamicUserInfo) {
        // Posted as sticky, so subscribers that register later still receive the latest follow
        // state.
        EventBus.getDefault().postSticky(FollowChangeEvent(uid = result.uid,followed = result.followed))
        mBinding.mDynamicFocusTv.isSelected = result.followed
        mBinding.mDynamicFocusTv.text = resources.getString(if(result.followed)R.string.follow_text else R.string.unfollow_text)
        // The follower count comes from the server result rather than being recomputed here.
        mBinding.mUserFollowerTv.text = String.format(resources.getString(R.string.follow_num_tip),result.followers)
    }



    override fun onGiveThumbsResult(result: DynamicDetailBean) {
        mBinding.mDynamicLikeTv.text = result.likeNum.toString()
        // The second argument animates the change, unlike the plain setChecked used when the
        // header is first filled.
        mBinding.mDynamicLikeIv.setChecked(result.liked, true)
        mBinding.mDynamicLikeTv.isSelected = result.liked
        EventBus.getDefault().post(LikeChangeEvent(result.tid,result.liked))
    }

    override  fun onCommentGiveThumbsResult(
        result: CommentListBean,
        position: Int,
        view: View) {
        // The "like" payload lets the adapter do a partial rebind. The cast relies on the view
        // from onCommentGiveThumbsUp being a ShineButton.
        mAdapter.notifyItemChanged(position,"like")
        (view as ShineButton).setChecked(result.liked, true)
    }

    override fun onDeleteDynamicResult(result: Boolean) {
        // The deletion is announced before the screen closes.
        EventBus.getDefault().post(DynamicDeleteEvent(dynamicId))
        finish()
    }

    override fun onDeleteCommentResult(result: Boolean, position: Int, count: Int) {
        // Removes the row first, then decrements the post's total (8 becomes 7, say) and announces
        // the new count.
        mAdapter.removeItem(position)
        dynamicDetailBean?.let { bean ->
            ((bean.postNum - 1).apply { bean.postNum = this }).toString().also { mBinding.mDynamicPostTv.text = it }
            EventBus.getDefault().post(CommentNumChangeEvent(dynamicId,bean.postNum))
        }
        // The empty state is re-evaluated from the adapter's remaining rows.
        mBinding.empty.root.setVisible(mAdapter.dataList.isEmpty())
    }

    override fun onGetDynamicInfoResult(result: DynamicDetailBean) {
        with(mBinding){
            // Stored before the views are filled so that the like, follow, share and post
            // callbacks can use it from now on.
            this@CommentActivity.dynamicDetailBean = result
            mDynamicHeadIv.loadUrl(result.user.avatar, R.drawable.ic_avatar_default)
            mDynamicNameTv.text = result.user.nickname
            mContentTv.setVisible(result.content.isNotBlank())
            mContentTv.text = result.content
            mDynamicTimeTv.text = result.createdAt
            mDynamicLikeTv.text = result.likeNum.toString()
            mDynamicLikeIv.setChecked(result.liked)
            mDynamicLikeTv.isSelected = result.liked
            mDynamicPostTv.text = result.postNum.toString()
            mUserFollowerTv.text = String.format(resources.getString(R.string.follow_num_tip),result.user.followers)
            // The follow button shows only for authors the user does not follow yet and never on
            // the user's own posts.
            mDynamicFocusTv.setVisible(!result.user.followed && result.user.uid != getMyUserId())
            // Columns follow the image count: 1 image gives 1 column, 2 give 2, and 3 or more give
            // 3. With 5 images, for example, that makes 3 columns in two rows.
            var spanCount =  3
            val gridLayoutManager = GridLayoutManager(this@CommentActivity,spanCount)
            val adapter = DetailPicAdapter(this@CommentActivity)
            val data = string2List(result.images)
            mDynamicPicRv.setVisible(data.isNotEmpty())
            if(data.isNotEmpty()){
                // The cast lets setData take the list returned by string2List.
                adapter.setData(data as MutableList<String>)
                spanCount =  if(data.size <= 2) data.size else 3
            }
            mDynamicPicRv.adapter = adapter
            // The span is set after the image count is known, overriding the 3 used to construct
            // the manager.
            mDynamicPicRv.layoutManager = gridLayoutManager.apply { setSpanCount(spanCount) }
            mDynamicPicRv.addItemDecoration(
                GridItemDecoration.Builder(this@CommentActivity)
                .setHorizontalSpan(DpPxUtils.dp2px(resources,6f))
                .setVerticalSpan(DpPxUtils.dp2px(resources,6f))
                .setColorResource(R.color.common_white)
                .build())
            mDynamicPicRv.isFocusableInTouchMode = false
            mDynamicPicRv.requestFocus()// 这是设置Recyclerview滚动条一直保持在顶部
            // The plan block is filled only when the post has an attached plan.
            result.exPlan?.let {
                planGroup.setVisible(true)
                planCoverIv.loadUrl(it.cover)
                planNameTv.text = it.name
                planLevelTv.text = it.level.getTrainingStrength()
                // Integer division by 60 drops the remainder: a duration of 1830 shows 30 followed
                // by the minute unit string.
                planDurationTv.text = "${it.duration / 60}${resources.getString(R.string.minute_unit)}"
                // Opens the plan detail page with the plan's cover and id.
                planBtn.onClick {
                    ARouter.getInstance()
                        .build("/planCenter/planDetail")
                        .withString("key_plan_cover",it.cover)
                        .withString("key_plan_id",it.id)
                        .navigation()
                }
            }
        }
    }
}
