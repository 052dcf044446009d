/*
 * Shows the plan list in a pull-to-refresh RecyclerView and acts as a picker: tapping a plan
 * returns it to the screen that started this activity and closes it. The base activity supplies
 * the refresh and list handling. This class wires Dagger injection, asks PlanListPresenter for
 * data in loadListData, and forwards the returned page to onListResult together with the adapter.
 */
package com.solnerex.plan.ui.activity.planList

import android.app.Activity
import android.content.Intent

import com.blankj.utilcode.util.GsonUtils
import com.solnerex.baselibrary.data.net.IdPageResp
import com.solnerex.baselibrary.mvp.adapter.BaseRecyclerViewAdapter
import com.solnerex.baselibrary.mvp.view.activity.BaseRecyclerMvpTActivity
import com.solnerex.plan.data.PlanListBean
import com.solnerex.plan.databinding.ActivityPlanListBinding
import com.solnerex.plan.di.component.DaggerPlanComponent
import com.solnerex.plan.di.module.PlanModule
import com.solnerex.plan.ui.adapter.PlanListAdapter

class PlanListActivity :
    BaseRecyclerMvpTActivity<ActivityPlanListBinding,PlanListPresenter,PlanListBean>(),
    PlanListContract.View{

    lateinit var mAdapter: PlanListAdapter

    override fun layoutBindingView(): ActivityPlanListBinding  =ActivityPlanListBinding.inflate(layoutInflater)

    override fun initData() {

    }

    override fun initView() {
        // Load-more is off because getPlanList takes no page argument. Auto refresh triggers the
        // first load.
        initRefreshLayout(mBinding.planListRefresh, isCanloadMore = false, isAutoRefresh = true)
        mAdapter = PlanListAdapter(this).apply {
            setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<PlanListBean>{
                override fun onItemClick(item: PlanListBean, position: Int) {
                    val intent = Intent()
                    // The chosen plan goes back as JSON under the business_content key, with
                    // RESULT_OK.
                    intent.putExtra("business_content",GsonUtils.toJson(item))
                    setResult(Activity.RESULT_OK,intent)
                    finish()
                }

            })
        }
        mBinding.planListRv.adapter = mAdapter
    }



     override fun performInject() {
        DaggerPlanComponent.builder()
            .activityComponent(mActivityComponent)
            .planModule(PlanModule())
            .build()
            .inject(this)
         // Attaching after inject(this) hands the injected presenter this activity as its view.
         mPresenter.onAttach(this)
    }

    override fun onPlanListResult(result: IdPageResp<PlanListBean>) {
        onListResult(mAdapter,result)
    }

    override fun loadListData() {
        mPresenter.getPlanList()
    }

}
