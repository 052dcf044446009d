/*
 * Shows a paged feed of dynamics (posts) in a RecyclerView and routes row actions to the
 * presenter, the share sheet, or other screens by route. initView reads the list type and business
 * id from the arguments and wires the adapter. onFirstVisibleToUser then sets up each type's
 * header and refresh behaviour. Presenter callbacks merge pages into the adapter by lastId and
 * hasNext. Like, follow, comment-count and delete changes arrive as EventBus events and are
 * patched into matching rows in place, so other screens showing the same post stay in step. In
 * city mode (type 5), a recommended feed is appended once the city feed runs out.
 */
package com.solnerex.dynamic.ui.fragment.dynamicList

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.alibaba.android.arouter.launcher.ARouter
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupType
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import com.solnerex.baselibrary.core.BaseConstant
import com.solnerex.baselibrary.data.BannerBean
import com.solnerex.baselibrary.data.net.IdPageResp
import com.solnerex.baselibrary.eventbus.CommentNumChangeEvent
import com.solnerex.baselibrary.eventbus.DynamicDeleteEvent
import com.solnerex.baselibrary.eventbus.EventBusSubscriber
import com.solnerex.baselibrary.eventbus.FollowChangeEvent
import com.solnerex.baselibrary.eventbus.LikeChangeEvent
import com.solnerex.baselibrary.eventbus.LoginRefresh
import com.solnerex.baselibrary.eventbus.MessageEvent
import com.solnerex.baselibrary.eventbus.RefreshEvent
import com.solnerex.baselibrary.ext.setVisible
import com.solnerex.baselibrary.mvp.adapter.BaseRecyclerViewAdapter
import com.solnerex.baselibrary.mvp.view.fragment.BaseRecyclerTFragment
import com.solnerex.baselibrary.util.GlideLoadUtils
import com.solnerex.baselibrary.util.Internals
import com.solnerex.baselibrary.widget.shinebutton.ShineButton
import com.solnerex.dynamic.R
import com.solnerex.dynamic.core.DynamicConstant
import com.solnerex.dynamic.data.DynamicList
import com.solnerex.dynamic.data.DynamicUserInfo
import com.solnerex.dynamic.databinding.FragmentDynamicListBinding
import com.solnerex.dynamic.di.component.DaggerDynamicComponent
import com.solnerex.dynamic.di.module.DynamicModule
import com.solnerex.dynamic.ui.activity.comment.CommentActivity
import com.solnerex.dynamic.ui.adapter.DynamicListAdapter
import com.solnerex.lib_db.AppDatabase
import com.solnerex.lib_db.getMyUserId
import com.solnerex.lib_um.BottomSharePop
import com.solnerex.lib_um.ShareType
import com.solnerex.lib_um.data.ShareActionBean
import com.solnerex.lib_um.getShareListInland
import com.solnerex.provider.common.copyText
import com.solnerex.provider.common.shareText
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 动态列表  - 包括最新动态列表,最热话题动态列表,个人动态列表,关注人士动态列表
 **/
class DynamicListFragment :
    BaseRecyclerTFragment<FragmentDynamicListBinding, DynamicListPresenter, DynamicList>(),
    DynamicListContract.View,
    EventBusSubscriber {

    /**
     * List type from the "key_dynamic_tags" argument; per the comments below, 0 is latest, 2
     * followed, 3 personal and 5 city. In city mode it is switched to 0 while the recommended feed
     * loads and restored in onRefresh.
     */
    private var dynamicType: Int = 0
    /**
     * Passed with every list request; in city mode it holds the city id as a string.
     */
    private var businessId: String = ""
    private lateinit var mAdapter: DynamicListAdapter
    /**
     * True while the next first-page response belongs to the recommended feed that follows a city
     * feed, so that response is appended and flagged rather than replacing the list.
     */
    private var isNewCommend = false
    /**
     * Row index of the last action click; the share-sheet callback reads it because its own
     * position parameter shadows the row position.
     */
    var selectIndex = -1
    override fun initView() {
        // Both arguments default when absent, so a fragment created without arguments acts as type
        // 0 with an empty business id.
        dynamicType = requireArguments().getInt("key_dynamic_tags", 0)
        businessId = requireArguments().getString("business_id", "") ?: ""
        mAdapter = DynamicListAdapter(requireContext(), dynamicType)
        // A single listener handles all row actions; the adapter reports which one through
        // optType.
        mAdapter.setOptClickListener(object :
            DynamicListAdapter.OnOptClickListener {
            override fun onOptClick(optType: Int, dynamic: DynamicList, position: Int, view: View) {
                // Saved before the when so that deferred callbacks, such as the delete
                // confirmation, still know which row was acted on.
                selectIndex = position
                when (optType) {
                    //点赞
                    DynamicConstant.OPT_DYNAMIC_LIKE -> mPresenter.giveThumbs(dynamic, position, view)
                    //关注用户
                    DynamicConstant.OPT_DYNAMIC_FOCUS -> {
                        // Unfollowing asks for confirmation first; following is sent to the
                        // presenter at once.
                        if (dynamic.user.followed) {
                            XPopup.Builder(requireActivity())
                                .isDestroyOnDismiss(true)
                                .asConfirm(
                                    null,
                                    resources.getString(R.string.unlike_ask)
                                ) {
                                    mPresenter.followAddOrDelete(dynamic.user, position)
                                }
                                .show()
                        } else {
                            mPresenter.followAddOrDelete(dynamic.user, position)
                        }
                    }
                    //分享，是否删除
                    DynamicConstant.OPT_DYNAMIC_MORE -> {
                        // The share list gets true as its second argument only when the post's
                        // author uid equals the signed-in user's id.
                        XPopup.Builder(requireActivity())
                            .isDestroyOnDismiss(true)
                            .popupType(PopupType.Bottom)
                            .asCustom(
                                BottomSharePop(
                                    requireActivity(),
                                    getShareListInland(ShareType.DYNAMIC, dynamic.user.uid == getMyUserId()),
                                    object : BottomSharePop.OnSelectListener {
                                        // The position parameter here is the index within the
                                        // share sheet, not the feed row.
                                        override fun onSelect(item: ShareActionBean, position: Int) {
                                            // Entries whose platform is SHARE_MEDIA.MORE are local
                                            // actions told apart by their icon resource; all other
                                            // entries are real share targets.
                                            if (item.platform == SHARE_MEDIA.MORE) {
                                                when (item.icon) {
                                                    R.drawable.ic_share_copylink -> {
                                                        //复制链接
                                                        copyText(
                                                            requireActivity(),
                                                            BaseConstant.SHARE_DYNAMIC_URL + dynamic.tid
                                                        )
                                                    }
                                                    R.drawable.ic_share_report -> {
                                                        //举报
                                                        ARouter.getInstance().build("/dynamicCenter/report")
                                                            .withString("dynamic_id", dynamic.tid)
                                                            .withInt("report_type", 1)
                                                            .navigation()
                                                    }
                                                    R.drawable.ic_share_delete -> {
                                                        //删除
                                                        XPopup.Builder(requireActivity())
                                                            .isDestroyOnDismiss(true)
                                                            .asConfirm(
                                                                null,
                                                                resources.getString(R.string.dynamic_ask_delete)
                                                            ) {
                                                                mPresenter.deleteDynamic(dynamic.tid, selectIndex)
                                                            }
                                                            .show()
                                                    }
                                                    R.drawable.ic_share_more -> {
                                                        //更多......
                                                        shareText(
                                                            requireActivity(),
                                                            String.format(getString(R.string.dynamic_share_title), dynamic.user.nickname) + BaseConstant.SHARE_DYNAMIC_URL + dynamic.tid
                                                        )
                                                    }
                                                }
                                            } else {
                                                // The shared link is SHARE_DYNAMIC_URL followed by
                                                // the post's tid, the same link the copy action
                                                // uses.
                                                val web = UMWeb(BaseConstant.SHARE_DYNAMIC_URL + dynamic.tid)
                                                web.title = String.format(getString(R.string.dynamic_share_title), dynamic.user.nickname)
                                                web.setThumb(UMImage(activity, R.drawable.ic_ble_share_1)) //缩略图
                                                // A post with empty text falls back to the
                                                // share_slogan string as the description.
                                                web.description = dynamic.content.ifEmpty { getString(R.string.share_slogan) }
                                                ShareAction(requireActivity()).setPlatform(item.platform).withMedia(web).share()
                                            }
                                        }
                                    })
                            ).show()
                    }
                    //跳转计划中心
                    DynamicConstant.OPT_DYNAMIC_PLAN -> {
                        // exPlan may be null, in which case both extras are passed as null.
                        ARouter.getInstance().build("/planCenter/planDetail")
                            .withString("key_plan_cover", dynamic.exPlan?.cover)
                            .withString("key_plan_id", dynamic.exPlan?.id)
                            .navigation()
                    }
                }
            }
        })
        // Tapping a row opens CommentActivity for that post's tid.
        mAdapter.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<DynamicList> {
            override fun onItemClick(item: DynamicList, position: Int) {
                //进入评论页面
                Internals.internalStartActivity(
                    activity!!,
                    CommentActivity::class.java,
                    arrayOf("dynamic_id" to item.tid)
                )
            }
        })
        mBinding.mDynamicListRv.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = mAdapter
        }
    }

    override fun onFirstVisibleToUser() {
        // Disabling change animations keeps the payload-based notifyItemChanged calls below from
        // cross-fading the whole row.
        with((mBinding.mDynamicListRv.itemAnimator as SimpleItemAnimator)) {
            supportsChangeAnimations = false
        }
        // Types 2 and 3 request their first page directly here; type 0 only asks for banners, and
        // type 5 only resolves its city id.
        when (dynamicType) {
            //最新动态
            0 -> {
                //获取banner列表数据
                mPresenter.getBannerList()
            }
            //关注动态
            2 -> {
                // The followed feed turns pull-to-refresh off.
                mBinding.mDynamicListRefresh.setEnableRefresh(false)
                loadListData()
            }
            //个人动态
            3 -> {
                // The personal feed replaces the count label with a bold "dynamic" title and
                // removes its drawables.
                mBinding.dynamicCountTv.setCompoundDrawables(null, null, null, null)
                mBinding.dynamicCountTv.text = getString(R.string.dynamic)
                mBinding.dynamicCountTv.typeface = Typeface.DEFAULT_BOLD
                //个人动态数据  其他人动态判断关注需要隐藏
                mAdapter.setFollowShow(false)
                //不支持下拉刷新
                mBinding.mDynamicListRefresh.setEnableRefresh(false)
                loadListData()
            }
            //同城动态
            5 -> {
                // The city id is read from the local user table and turned into a string for
                // businessId.
                businessId = "${AppDatabase.getInstance(requireContext()).userDao().getUserDynamicCityId()}"
            }
        }
        // The third argument is true only for types 0, 1, 4 and 5.
        initRefreshLayout(mBinding.mDynamicListRefresh, true, arrayOf(0, 1, 4, 5).contains(dynamicType))
    }

    /**
     * inject must run first, because it supplies mPresenter, which onAttach is then called on.
     */
    override fun performInject() {
        DaggerDynamicComponent.builder()
            .fragmentComponent(mFragmentComponent)
            .dynamicModule(DynamicModule())
            .build()
            .inject(this)
        mPresenter.onAttach(this)
    }

    /**
     * lastId comes from the base class; the value "0" stands for the first page in the result
     * handler.
     */
    override fun loadListData() {
        //加载数据
        mPresenter.getDynamicList(lastId, dynamicType, businessId)
    }

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentDynamicListBinding {
        return FragmentDynamicListBinding.inflate(layoutInflater)
    }

    /**
     * Returns the result of autoRefresh on the refresh layout.
     */
    fun refresh(): Boolean {
        return mBinding.mDynamicListRefresh.autoRefresh()
    }

    /**
     * businessId is set before autoRefresh so the reload queries the new city; for example, cityId
     * 310 makes businessId "310".
     */
    fun refreshCity(cityId: Int): Boolean {
        businessId = "$cityId"
        return mBinding.mDynamicListRefresh.autoRefresh()
    }

    /**
     * A positive total merges the page; a zero total clears the list. The count label is then
     * shown or hidden by type.
     */
    override fun onGetDynamicListResult(result: IdPageResp<DynamicList>) {
        finishLoad()
        // items[0] is read below whenever total is positive.
        if (result.total > 0) {
            hasNext = result.hasNext
            // lastId "0" marks a first page, which normally replaces the list and scrolls to the
            // top.
            if (lastId == "0") {
                // For the recommended feed's first page, its first item is flagged
                // isShowRecommend. For example, with 8 city rows shown and 10 recommended items,
                // the items are inserted at index 8 and row 8 carries the flag.
                if (isNewCommend) {
                    result.items[0].isShowRecommend = true
                    if (mAdapter.dataList.size == 0) {
                        mAdapter.setData(result.items)
                        mBinding.mDynamicListRv.scrollToPosition(0)
                    } else {
                        // Appending uses a range insert from the old size, so the rows already
                        // shown are not rebound.
                        val positionStart = mAdapter.dataList.size
                        mAdapter.dataList.addAll(result.items)
                        mAdapter.notifyItemRangeInserted(positionStart, result.items.size)
                    }
                } else {
                    mAdapter.setData(result.items)
                    mBinding.mDynamicListRv.scrollToPosition(0)
                }
            } else {
                val positionStart = mAdapter.dataList.size
                mAdapter.dataList.addAll(result.items)
                mAdapter.notifyItemRangeInserted(positionStart, result.items.size)
            }
            // Stored for the next page request.
            lastId = result.lastId
            // A city feed that has just reached its last page goes straight on to load the
            // recommended feed through onLoadMore.
            if (!hasNext) {
                if (dynamicType == 5) {
                    onLoadMore(mRefresh)
                }
            }
        } else {
            // An empty response clears every row, whichever page was asked for.
            hasNext = false
            mAdapter.dataList.clear()
            mAdapter.notifyDataSetChanged()
            // dynamicType is checked because it is already 0 once recommendations are loading,
            // so the switch happens only once.
            if (dynamicType == 5) {
                //同城、广场 推荐逻辑
                onLoadMore(mRefresh)
            } else {
                mRefresh.resetNoMoreData()
            }
        }
        // Only the followed feed shows a total; for example, total 12 shows the tip_dynamic_count
        // text followed by "(12)".
        when (dynamicType) {
            2 -> {
                mBinding.dynamicCountTv.text =
                    getString(R.string.tip_dynamic_count) + "(" + result.total + ")"
                mBinding.dynamicCountTv.setVisible(true)
            }
            3 -> {
                mBinding.dynamicCountTv.setVisible(true)
            }
            else -> {
                mBinding.dynamicCountTv.setVisible(false)
            }
        }
    }

    /**
     * The raw argument is checked, not dynamicType, because dynamicType has already been switched
     * to 0 while the recommended feed is paging.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        if (requireArguments().getInt("key_dynamic_tags", 0) == 5) {
            // While pages remain, this stays false and the next page is fetched as usual. With
            // none left, it becomes true and paging restarts from the first page of type 0.
            isNewCommend = !hasNext
            if (!hasNext) {
                // Type 0 with lastId "0" asks for the first page of the feed that type 0 requests.
                dynamicType = 0
                lastId = "0"
            }
            // Loads directly instead of through the base class's onLoadMore.
            startRunable()
            loadListData()
        } else {
            super.onLoadMore(refreshLayout)
        }
    }

    /**
     * Restores the argument type and clears the recommended flag, so a refresh in city mode starts
     * again from the city feed.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        dynamicType = requireArguments().getInt("key_dynamic_tags", 0)
        isNewCommend = false
        if (lastId == "0") {
        }
        super.onRefresh(refreshLayout)
    }

    /**
     * For types 2 and 3 the count label stays visible even when loading fails.
     */
    override fun onError(text: String) {
        when (dynamicType) {
            //关注动态
            2, 3 -> {
                mBinding.dynamicCountTv.setVisible(true)
            }

        }
        super.onError(text)
    }

    /**
     * Updates the tapped button with animation, then posts LikeChangeEvent so every list showing
     * this post, this one included, updates its count.
     */
    override fun onGiveThumbsResult(result: DynamicList, position: Int, view: View) {
        mAdapter.notifyItemChanged(position, "like")
        (view as ShineButton).setChecked(result.liked, true)
        EventBus.getDefault().post(LikeChangeEvent(result.tid, result.liked))
    }

    /**
     * Every row by this user is updated, not just the one clicked.
     */
    override fun onFollowAddOrDelete(result: DynamicUserInfo, position: Int) {
        setUserFollowed(result.uid, result.followed)
    }

    /**
     * Each matching row changes its own user's counter, so three posts by one author each move by
     * one and are redrawn with the "follow" payload.
     */
    private fun setUserFollowed(id: String, follow: Boolean) {
        val concernShowList = mAdapter.dataList.filter {
            it.user.uid == id
        }
        concernShowList.forEach {
            it.user.followed = follow
            // Followers move by one in the direction of the new state.
            it.user.followers = if (follow) it.user.followers + 1 else it.user.followers - 1
            it.user.followers = it.user.followers
            mAdapter.notifyItemChanged(mAdapter.dataList.indexOf(it), "follow")
        }
    }

    /**
     * Rows already in the target state are skipped, so a repeated event does not change the count
     * twice. For example, likeNum 10 with liked false and an event of true becomes 11.
     */
    private fun setDynamicLiked(id: String, like: Boolean) {
        val concernShowList = mAdapter.dataList.filter {
            it.tid == id && it.liked != like
        }
        concernShowList.forEach {
            it.liked = like
            it.likeNum = if (like) it.likeNum + 1 else it.likeNum - 1
            it.likeNum = it.likeNum
            mAdapter.notifyItemChanged(mAdapter.dataList.indexOf(it), "like")
        }
    }

    /**
     * Sets the comment count to the absolute value from the event and redraws only rows whose
     * count differs.
     */
    private fun setCommentNumChange(id: String, num: Int) {
        val concernShowList = mAdapter.dataList.filter {
            it.tid == id && it.postNum != num
        }
        concernShowList.forEach {
            it.postNum = num
            mAdapter.notifyItemChanged(mAdapter.dataList.indexOf(it), "comment")
        }
    }

    /**
     * The row is not removed here. The posted DynamicDeleteEvent, handled in onMessageEvent,
     * removes it by tid, and other lists do the same.
     */
    override fun onDeleteDynamicResult(result: Boolean, position: Int) {
        EventBus.getDefault().post(DynamicDeleteEvent(mAdapter.dataList[position].tid))
    }

    /**
     * The banner is hidden when the list is empty; the adapter is set either way.
     */
    override fun onBannerListResult(result: List<BannerBean>) {
        mBinding.dynamicBanner.setVisible(result.isNotEmpty())
        mBinding.dynamicBanner.setAdapter(object : BannerImageAdapter<BannerBean>(result) {
            override fun onBindView(
                holder: BannerImageHolder,
                data: BannerBean,
                position: Int,
                size: Int
            ) {
                GlideLoadUtils.getInstance().glideLoad(
                    holder.itemView,
                    data.image,
                    holder.imageView,
                    com.solnerex.baselibrary.R.drawable.error_pic
                )
                // Each banner image opens the "/app/web" route with that banner's openUrl.
                holder.imageView.setOnClickListener {
                    //打开url
                    ARouter.getInstance().build("/app/web").withString("web_url", data.openUrl).navigation()
                }
            }
        })
    }

    /**
     * POSTING delivers on the poster's thread. sticky means the last posted sticky event of a type
     * is delivered again when the subscriber registers.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    override fun onMessageEvent(event: MessageEvent) {
        // Login and generic refresh events both trigger autoRefresh; the other events patch
        // matching rows in place.
        if (event is LoginRefresh) {
            refresh()
        } else if (event is FollowChangeEvent) {
            setUserFollowed(event.uid, event.followed)
        } else if (event is LikeChangeEvent) {
            setDynamicLiked(event.uid, event.liked)
        } else if (event is CommentNumChangeEvent) {
            setCommentNumChange(event.uid, event.num)
        } else if (event is RefreshEvent) {
            refresh()
        } else if (event is DynamicDeleteEvent) {
            //动态删除
            val position = mAdapter.dataList.indexOfFirst { it.tid == event.id }
            // The index is looked up by tid at event time, since rows may have shifted since the
            // delete was requested; a tid not in this list gives -1 and is ignored.
            if (position >= 0 && position < mAdapter.dataList.size) {
                mAdapter.removeItem(position)
            }
        }
    }

}
