/*
 * Base fragment for a paged list with pull-to-refresh and load-more. initRefreshLayout connects
 * the refresh layout to onRefresh and onLoadMore, and both start a timeout countdown and then call
 * the subclass's loadListData. The subclass passes each page to onListResult, which stops the
 * countdown, ends the refresh or load state, and either replaces or appends adapter data. The
 * lastId cursor and the hasNext flag are shared across these calls, and refresh resets lastId to
 * "0" so the next result counts as a first page. If no result or error arrives, the countdown ends
 * the loading state itself.
 */
package com.solnerex.baselibrary.mvp.view.fragment

import android.os.Handler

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

/**
 * @Description: 带下拉刷新/加载更多列表的MVP Fragment基类
 */
abstract class BaseRecyclerTFragment<VB : ViewBinding, P : BasePresenter<*>, T> : BaseMvpFragment<VB, P>(), IBaseView, OnRefreshListener, OnLoadMoreListener {

    @Inject
    lateinit var changeFragment: P


    /**
     * This must run before any result arrives, because the empty-result branch of onListResult
     * reads mRefresh directly. Load-more stays off while the content does not fill the screen.
     */
    fun initRefreshLayout(resfresh: SmartRefreshLayout, isCanloadMore: Boolean) {
        this.mRefresh = resfresh
        mRefresh.setRefreshHeader(ClassicsHeader(activity))
                .setRefreshFooter(ClassicsFooter(activity))
                .setEnableFooterFollowWhenNoMoreData(true)
                .setEnableLoadMoreWhenContentNotFull(false)
                .setEnableLoadMore(isCanloadMore)
                .setOnLoadMoreListener(this)
                .setOnRefreshListener(this)
    }

    /**
     * autoRefresh fires onRefresh through the listener set above, so the first page loads without
     * user action.
     */
    fun initRefreshLayout(resfresh: SmartRefreshLayout, isCanloadMore: Boolean, isAutoRefresh: Boolean) {
        initRefreshLayout(resfresh, isCanloadMore)
        if (isAutoRefresh) {
            resfresh.autoRefresh()
        }
    }

    /**
     * The value "0" marks a first-page request, and onListResult compares against it to choose
     * between replacing and appending.
     */
    var lastId = "0"
    var hasNext = true

    override fun onRefresh(refreshLayout: RefreshLayout) {
        startRunable()
        lastId = "0"
        loadListData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        startRunable()
        // When hasNext is false, no request is made and the footer is told there is no more data.
        if (hasNext) {
            loadListData()
        } else refreshLayout.finishRefreshWithNoMoreData()
    }

    lateinit var mRefresh: SmartRefreshLayout

    val mHandler = Handler()
    private var mRunnable: TimeRunnable? = null
    /**
     * This is the number of countdown ticks left before finishLoad is forced. startRunable resets
     * it.
     */
    private var time = 20

    override fun onError(text: String) {
        super.onError(text)
        finishLoad()
    }

    /**
     * This is reached from results, errors and the countdown. Clearing mRunnable means a repeat
     * call removes nothing. The isInitialized check covers calls made before initRefreshLayout.
     */
    fun finishLoad() {
        mRunnable?.let { mHandler.removeCallbacks(it) }
        mRunnable = null
        if (::mRefresh.isInitialized) {
            mRefresh.finishLoadMore()
            mRefresh.finishRefresh()
        }
    }

    fun startRunable() {
        time = 20
        // Any earlier countdown is cancelled so that only one runs at a time.
        mRunnable?.let { mHandler.removeCallbacks(it) }
        mRunnable = TimeRunnable()
        mHandler.postDelayed(mRunnable as Runnable, 0)
    }

    /**
     * onResume runs every time the fragment returns, so this flag limits onFirstVisibleToUser to
     * the first time.
     */
    private var isFirstLoad = true
    abstract fun loadListData()
    abstract fun onFirstVisibleToUser()


    /**
     * 每秒倒计时一次,超时后结束刷新/加载状态
     */
    private inner class TimeRunnable : Runnable {
        override fun run() {
            // The first run at 0 ms leaves 19, so time reaches 0 on the twentieth run, about 19
            // seconds in. finishLoad then removes the callback that was just posted.
            time--
            mHandler.postDelayed(this, 1000)
            if (time <= 0) {
                finishLoad()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (isFirstLoad) {
            isFirstLoad = false
            onFirstVisibleToUser()
        }
    }

    /**
     * 刷新列表
     */
    @Suppress("UNCHECKED_CAST")
    fun onListResult(mAdapter: BaseRecyclerViewAdapter<T, *>, result: IdPageResp<T>) {
        finishLoad()
        hasNext = result.hasNext
        if (result.total > 0) {
            // With lastId still "0" the page replaces the data. Otherwise it is appended at the
            // old size: 20 existing items plus 10 new ones notify the range starting at 20 with a
            // count of 10.
            if (lastId == "0") mAdapter.setData(result.items as MutableList<T>)
            else {
                val size = mAdapter.dataList.size
                mAdapter.dataList.addAll(result.items)
                mAdapter.notifyItemRangeInserted(size, result.items.size)
            }
            lastId = result.lastId
        } else {
            // A total of 0 empties the list and clears the no-more-data state, so load-more can
            // work again.
            mAdapter.notifyItemRangeRemoved(0, mAdapter.dataList.size)
            mAdapter.dataList.clear()
            mRefresh.resetNoMoreData()
        }
    }

}
