/*
 * Adds pull-to-refresh and paged load-more on a SmartRefreshLayout to the MVP base activity, using
 * the cursor lastId and the flag hasNext. The subclass calls initRefreshLayout from its setup and
 * implements loadListData. A refresh resets lastId to "0" and reloads, while load-more fetches
 * only while hasNext is true. Nothing here advances lastId or hasNext, so the subclass updates
 * them and calls finishLoad when a page arrives.
 */
package com.solnerex.baselibrary.mvp.view.activity

import androidx.viewbinding.ViewBinding
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.solnerex.baselibrary.mvp.IBaseView
import com.solnerex.baselibrary.mvp.presenter.BasePresenter
import javax.inject.Inject

abstract class BaseRecyclerMvpActivity<VB : ViewBinding, P : BasePresenter<*>> : BaseMvpActivity<VB, P>(), IBaseView,
    OnRefreshListener,
    OnLoadMoreListener {

    /**
     * Filled by injection, so reading it before injection throws.
     */
    @Inject
    lateinit var changeActivity: P
    lateinit var mRefresh: SmartRefreshLayout
    /**
     * "0" marks a request for the first page, and onRefresh restores it.
     */
    var lastId = "0"
    var hasNext = true

    fun initRefreshLayout(resfresh: SmartRefreshLayout, isCanloadMore: Boolean) {
        mRefresh = resfresh
        // Load-more stays off while the list does not fill the screen. It fires automatically at
        // the bottom, and the footer stays visible once no more data is set.
        mRefresh.setRefreshHeader(ClassicsHeader(this))
            .setRefreshFooter(ClassicsFooter(this))
            .setEnableFooterFollowWhenNoMoreData(true)
            .setEnableLoadMoreWhenContentNotFull(false)
            .setEnableLoadMore(isCanloadMore)
            .setEnableAutoLoadMore(true)
            .setOnLoadMoreListener(this)
            .setOnRefreshListener(this)
    }


    fun initRefreshLayout(resfresh: SmartRefreshLayout, isCanloadMore: Boolean, isAutoRefresh: Boolean) {
        initRefreshLayout(resfresh, isCanloadMore)
        if (isAutoRefresh) {
            // autoRefresh plays the header animation and triggers onRefresh through the listener
            // set above, so the first page loads without a manual pull.
            resfresh.autoRefresh()
        }
    }


    /**
     *  下拉刷新初始化
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        lastId = "0";
        loadListData()
    }

    /**
     *   重载自动上拉加载
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        if (hasNext) {
            loadListData()
        } else {
            // Ends the load-more animation and shows the no-more-data footer instead of requesting
            // another page.
            refreshLayout.finishLoadMoreWithNoMoreData()
        }
    }

    /**
     * Left empty because loading is driven by the refresh callbacks.
     */
    override fun loadData() {
    }

    /**
     * 加载列表信息
     */
    abstract fun loadListData()

    override fun onError(text: String) {
        super.onError(text)
        finishLoad()
    }

    fun finishLoad() {
        // The guard covers onError arriving before initRefreshLayout has set mRefresh; without it
        // the lateinit read would throw.
        if (this::mRefresh.isInitialized) {
            mRefresh.finishLoadMore();
            mRefresh.finishRefresh()
        }
    }
}
