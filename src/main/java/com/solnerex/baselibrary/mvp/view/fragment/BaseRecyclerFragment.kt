/*
 * Runs a paged list screen. A SmartRefreshLayout triggers refresh or load-more, the subclass's
 * loadListData fetches a page, and onListResult or onError end the request. Paging state lives in
 * lastId and hasNext: a refresh sets lastId to "0", so the next result replaces the adapter's
 * list, and later results are appended to it. Each request starts a countdown on mHandler that
 * ends the refresh and load-more animations if no result arrives first.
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
 * BaseRecyclerFragment
 * 主要用于RecyclerView相关的Fragment的基类，能够在父类中实现列表界面常用功能的封装
 */
abstract class BaseRecyclerFragment<VB : ViewBinding, P : BasePresenter<*>> : BaseMvpFragment<VB, P>(), IBaseView, OnRefreshListener, OnLoadMoreListener {

    @Inject
    lateinit var changeFragment: P
    //刷新控件
    lateinit var mRefresh: SmartRefreshLayout
    //记录超时的绑定变量
    private var mRunnable: TimeRunnable? = null
    //请求的最后一条数据id
    var lastId = "0"
    //记录是否有下几页，默认为true
    var hasNext = true
    //用于超时后隐藏刷新进度条
    val mHandler = Handler()
    //设置超时变量，超过该时长隐藏刷新控件，避免出现无限刷新的局面
    private var time = 20
    private var isFirstLoad = true

    /**
     * onFirstVisibleToUser runs only on the first onResume of this instance, and later resumes
     * skip it.
     */
    override fun onResume() {
        super.onResume()
        if (isFirstLoad) {
            isFirstLoad = false
            onFirstVisibleToUser()
        }
    }

    abstract fun onFirstVisibleToUser()

    /**
     * 设置刷新控件
     */
    fun initRefreshLayout(resfresh: SmartRefreshLayout, isCanloadMore: Boolean) {
        mRefresh = resfresh
        mRefresh.setRefreshHeader(ClassicsHeader(activity)).setRefreshFooter(ClassicsFooter(activity))
                .setEnableFooterFollowWhenNoMoreData(true).setEnableLoadMoreWhenContentNotFull(false)
                .setEnableLoadMore(isCanloadMore).setEnableAutoLoadMore(true)
                .setOnLoadMoreListener(this).setOnRefreshListener(this)
    }

    /**
     * Same setup as above, but it can also start a refresh at once, which reaches onRefresh and so
     * loadListData.
     */
    fun initRefreshLayout(
        resfresh: SmartRefreshLayout,
        isCanloadMore: Boolean,
        isAutoRefresh: Boolean
    ) {
        initRefreshLayout(resfresh, isCanloadMore)
        if (isAutoRefresh) {
            resfresh.autoRefresh()
        }
    }

    /**
     * 下拉刷新
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        startRunable()
        lastId = "0"
        loadListData()
    }

    /**
     * 上拉加载
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // When hasNext is false, no page is requested and the layout is marked as having no more
        // data.
        startRunable()
        if (hasNext) {
            loadListData()
        } else {
            refreshLayout.finishRefreshWithNoMoreData()
        }
    }

    /**
     * 开始倒计时
     */
    fun startRunable() {
        // Resets the counter and cancels any running countdown, so only one TimeRunnable is posted
        // at a time. The first run happens at once and drops time to 19, and then one run follows
        // each second, so finishLoad fires about 19 seconds after the start.
        time = 20
        mRunnable?.let { mHandler.removeCallbacks(it) }
        mRunnable = TimeRunnable()
        mHandler.postDelayed(mRunnable!!, 0)
    }

    /**
     *  数据加载方法，子类中需要实现
     */
    abstract fun loadListData()

    override fun onError(text: String) {
        super.onError(text)
        finishLoad()
    }

    /**
     * Stops the countdown and ends both animations. The isInitialized check lets this run from
     * onError before initRefreshLayout was ever called.
     */
    fun finishLoad() {
        if (mRunnable != null) {
            mHandler.removeCallbacks(mRunnable);
        }
        mRunnable = null
        if (::mRefresh.isInitialized) {
            mRefresh.finishLoadMore()
            mRefresh.finishRefresh()
        }
    }

    fun onListResult(
        mAdapter: BaseRecyclerViewAdapter<Any, *>,
        result: IdPageResp<Any>
    ) {
        finishLoad()
        // hasNext and lastId change only when total > 0. A first page replaces the list; later
        // pages are appended.
        if (result.total > 0) {
            hasNext = result.hasNext
            if (lastId == "0") {
                mAdapter.dataList.clear()
            }
            lastId = result.lastId
            mAdapter.dataList.addAll(result.items)
            mAdapter.notifyDataSetChanged()
        } else {
            mRefresh.resetNoMoreData()
        }
    }

    /**
     * 倒数计时器
     */
    private inner class TimeRunnable : Runnable {

        /**
         * The run reposts itself before the check, so the removeCallbacks in finishLoad also
         * cancels that pending repost.
         */
        override fun run() {
            time--
            mHandler.postDelayed(this, 1000)
            if (time <= 0) {
                finishLoad()
            }
        }
    }
}
