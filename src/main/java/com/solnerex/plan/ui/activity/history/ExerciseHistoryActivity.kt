/*
 * Shows a paged list of exercise records grouped by day under sticky date headers. Dagger injects
 * the presenter, which fetches a page for the current lastId and calls back onExerciseDataResult.
 * That callback first passes each item's createdAt to the decorator and then hands the page to the
 * base class through onListResult. The decorator reads its date list by adapter position, so the
 * list is replaced when lastId is "0" and appended for later pages.
 */
package com.solnerex.plan.ui.activity.history

import com.solnerex.baselibrary.data.net.IdPageResp
import com.solnerex.baselibrary.mvp.view.activity.BaseRecyclerMvpTActivity
import com.solnerex.lib_db.entity.ExerciseEntity
import com.solnerex.plan.data.ExerciseDataReq
import com.solnerex.plan.databinding.ActivityExerciseHistoryBinding
import com.solnerex.plan.di.component.DaggerPlanComponent
import com.solnerex.plan.di.module.PlanModule
import com.solnerex.plan.ui.adapter.ExerciseHistoryAdapter

class ExerciseHistoryActivity :
    BaseRecyclerMvpTActivity<ActivityExerciseHistoryBinding, ExerciseHistoryPresenter, ExerciseEntity>(),
    ExerciseHistoryContract.View {

    private lateinit var mAdapter: ExerciseHistoryAdapter
    private var req = ExerciseDataReq()
    /**
     * The same lazily built decorator is attached in initView and fed dates in
     * onExerciseDataResult, so both places share its date list.
     */
    private val stickyHeaderDecorator by lazy { StickyHeaderDecorator(this) }

    override fun performInject() {
        DaggerPlanComponent.builder().activityComponent(mActivityComponent)
            .planModule(PlanModule()).build().inject(this)
        // The presenter is attached right after injection so that its callbacks have a view to
        // reach.
        mPresenter.onAttach(this)
    }

    override fun layoutBindingView(): ActivityExerciseHistoryBinding {
        return ActivityExerciseHistoryBinding.inflate(layoutInflater)
    }

    override fun initView() {
        initRefreshLayout(mBinding.historyRefresh, true, true)
        mBinding.historyRefresh.setEnableFooterFollowWhenNoMoreData(false)
        mAdapter = ExerciseHistoryAdapter(this)
        mBinding.historyRv.adapter = mAdapter
        mBinding.historyRv.addItemDecoration(stickyHeaderDecorator)
    }

    override fun initData() {

    }

    override fun loadListData() {
        // The reused request carries the base class's current paging cursor.
        req.lastId = lastId
        mPresenter.getExerciseData(req)
    }

    override fun onExerciseDataResult(result: IdPageResp<ExerciseEntity>) {
        // A null createdAt becomes "" so the list still holds one entry per item and positions
        // stay aligned with the adapter.
        val list = result.items.map { it.createdAt ?: "" }
        if (lastId == "0") {
            stickyHeaderDecorator.setCategoryList(list)
        } else {
            stickyHeaderDecorator.addCategoryList(list)
        }
        // Dates are updated before the adapter gets the page, so any position it lays out already
        // has a date entry.
        onListResult(mAdapter, result)
    }

}
