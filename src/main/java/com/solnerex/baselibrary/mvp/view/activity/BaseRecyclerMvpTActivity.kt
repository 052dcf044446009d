/*
 * Same refresh and paging setup as the untyped variant, but typed by item T, and it adds
 * onListResult, which applies an IdPageResp page to a BaseRecyclerViewAdapter. onListResult stops
 * both animations and records total. It then either replaces the adapter data on the first page or
 * appends with a range insert, sets the no-more-data footer from hasNext and moves lastId forward.
 * A zero total empties the list instead. Unlike the untyped variant, auto load-more is not set
 * explicitly here.
 */
package com.solnerex.baselibrary.mvp.view.activity

import androidx.viewbinding.ViewBinding
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.solnerex.baselibrary.data.net.IdPageResp
import com.solnerex.baselibrary.mvp.IBaseView
import com.solnerex.baselibrary.mvp.adapter.BaseRecyclerViewAdapter
import com.solnerex.baselibrary.mvp.presenter.BasePresenter
import javax.inject.Inject

abstract class BaseRecyclerMvpTActivity<VB : ViewBinding, P : BasePresenter<*>, T> : BaseMvpActivity<VB, P>(), IBaseView,
    OnRefreshListener,
    OnLoadMoreListener {

    @Inject
    lateinit var changeActivity: P
    lateinit var mRefresh: SmartRefreshLayout
    var lastId = "0"
    var hasNext = true
    /**
     * Holds the total from the most recent response passed to onListResult.
     */
    var total: Int = 0

    fun initRefreshLayout(resfresh: SmartRefreshLayout, isCanloadMore: Boolean) {
        mRefresh = resfresh
        mRefresh.setRefreshHeader(ClassicsHeader(this))
            .setRefreshFooter(ClassicsFooter(this))
            .setEnableFooterFollowWhenNoMoreData(true)
            .setEnableLoadMoreWhenContentNotFull(false)
            .setEnableLoadMore(isCanloadMore)
            .setOnLoadMoreListener(this)
            .setOnRefreshListener(this)
    }


    fun initRefreshLayout(resfresh: SmartRefreshLayout, isCanloadMore: Boolean, isAutoRefresh: Boolean) {
        initRefreshLayout(resfresh, isCanloadMore)
        if (isAutoRefresh) {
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
            refreshLayout.finishLoadMoreWithNoMoreData()
        }
    }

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
        if (this::mRefresh.isInitialized) {
            mRefresh.finishLoadMore();
            mRefresh.finishRefresh()
        }
    }

    /**
     * Needs initRefreshLayout to have run first, because mRefresh is used below without the
     * isInitialized guard.
     */
    fun onListResult(mAdapter: BaseRecyclerViewAdapter<T, *>, result: IdPageResp<T>) {
        finishLoad()
        total = result.total
        // The branch is chosen by the server's total, not by the size of items.
        if (result.total > 0) {
            hasNext = result.hasNext
            // lastId still being "0" means this response answers a refresh, so it replaces the
            // list rather than extending it.
            if (lastId == "0") {
                mAdapter.setData(result.items)
            } else {
                // Example: with 20 rows shown and 10 new items, this inserts at position 20 with
                // count 10, so only the new rows are bound.
                val oldPosition = mAdapter.dataList.size
                val count = result.items.size
                mAdapter.dataList.addAll(result.items)
                mAdapter.notifyItemRangeInserted(oldPosition, count);
            }
            // When hasNext is false the footer switches to no-more-data, and further load-more
            // attempts stop.
            mRefresh.setNoMoreData(!hasNext)
            lastId = result.lastId
        } else {
            // An empty result clears the list and marks no more data, but hasNext and lastId keep
            // their previous values.
            val oldPosition = mAdapter.dataList.size
            mAdapter.notifyItemRangeRemoved(0, oldPosition)
            mAdapter.dataList.clear()
            mRefresh.setNoMoreData(true)
        }
    }
}
