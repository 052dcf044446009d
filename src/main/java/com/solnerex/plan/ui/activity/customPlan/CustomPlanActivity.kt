/*
 * Lets the user edit a plan passed in the intent, change each item's values through a ruler
 * pop-up, and save it. Edits change the VideoBean objects in list directly. The same list is
 * serialized on save, so there is no separate edit buffer. A plan whose type is 0 is handled as
 * one to be created: its name gets a suffix, its id is sent as "0", and leaving asks for
 * confirmation. When the presenter reports a successful save, the activity opens the detail screen
 * for the returned id and closes.
 */
package com.solnerex.plan.ui.activity.customPlan

import android.app.Activity
import com.lxj.xpopup.XPopup
import com.solnerex.baselibrary.data.IdBean
import com.solnerex.baselibrary.eventbus.CustomPlanChangeEvent
import com.solnerex.baselibrary.ext.onClick
import com.solnerex.baselibrary.ext.toast
import com.solnerex.baselibrary.mvp.view.activity.BaseMvpActivity
import com.solnerex.baselibrary.util.DpPxUtils
import com.solnerex.baselibrary.util.Internals
import com.solnerex.baselibrary.widget.GridItemDecoration
import com.solnerex.plan.R
import com.solnerex.plan.core.ValueType
import com.solnerex.plan.data.PlanDetail
import com.solnerex.plan.data.VideoBean
import com.solnerex.plan.databinding.ActivityCustomPlanBinding
import com.solnerex.plan.di.component.DaggerPlanComponent
import com.solnerex.plan.di.module.PlanModule
import com.solnerex.plan.ui.activity.planDetail.PlanDetailActivity
import com.solnerex.plan.ui.adapter.CustomVideoListAdapter
import com.solnerex.plan.ui.pop.RulerViewPop
import com.blankj.utilcode.util.GsonUtils
import org.greenrobot.eventbus.EventBus

class CustomPlanActivity : BaseMvpActivity<ActivityCustomPlanBinding, CustomPlanPresenter>(),
    CustomPlanContract.View {
    /**
     * Null when the intent has no "business_content" extra. Every use goes through a safe call,
     * falling back to an empty list or a "0" id.
     */
    var planDetail: PlanDetail? = null
    lateinit var mAdapter: CustomVideoListAdapter
    override fun initData() {}
    override fun loadData() {

    }

    /**
     * Holds the plan's items once initView runs. The ruler callbacks change its elements by
     * position, and the save click sends it as "items".
     */
    var list: List<VideoBean> = arrayListOf()

    override fun layoutBindingView(): ActivityCustomPlanBinding {
        return ActivityCustomPlanBinding.inflate(layoutInflater)
    }

    override fun initView() {
        planDetail = intent.getParcelableExtra("business_content")
        list = planDetail?.items ?: arrayListOf()
        // For a type-0 plan, "(1)" is added to the end of the name. Other types show the name
        // unchanged.
        mBinding.planNameEt.setText(planDetail?.name + if (planDetail?.type == 0) "(1)" else "")

        //自定义列表 开始
        mAdapter = CustomVideoListAdapter(this, object : CustomVideoListAdapter.CustomAdjustListener {
            // The adapter calls this with the row's value kind, its current value and its
            // position. It opens a ruler pop-up that starts at that value.
            override fun adjustValue(type: ValueType, value: Float, position: Int) {
                val rulerViewPop = RulerViewPop(this@CustomPlanActivity, type, value,
                    object : RulerViewPop.OnStrengthChangedListener {
                        override fun onStrengthChanged(percent: Float) {
                            // percent is written back according to the value kind. DEGREE stores
                            // it times 10, so 0.5 gives 5.0. TIME and COUNT cut it to an Int, so
                            // 12.7 gives 12. Other kinds change nothing, but the row is still
                            // refreshed.
                            when (type) {
                                ValueType.DEGREE -> {
                                    list[position].degree = percent * 10
                                }
                                ValueType.TIME -> {
                                    list[position].number = percent.toInt()
                                }
                                ValueType.COUNT -> {
                                    list[position].number = percent.toInt()
                                }
                                else -> {}
                            }
                            // Passing a payload lets RecyclerView rebind this row with payloads
                            // instead of doing a full rebind.
                            mAdapter.notifyItemChanged(position, "notify")
                        }
                    })
                rulerViewPop.showPopupWindow(mBinding.root)
            }
        })
        mAdapter.setData(list)
        mBinding.customListRv.adapter = mAdapter
        mBinding.customListRv.addItemDecoration(
            GridItemDecoration.Builder(this).setHorizontalSpan(DpPxUtils.dp2px(resources, 1f))
                .setColorResource(R.color.bg_gray).build()
        )
        //自定义列表 结束

        mBinding.mHead.rightTv.onClick() {
            val name = mBinding.planNameEt.text
            // Blank covers both empty and whitespace-only names. In that case only a hint is shown
            // and nothing is sent.
            if (name.isBlank()) {
                toast(this, getString(R.string.plan_name_hint))
                return@onClick
            }

            val map = mutableMapOf<String, Any>()

            // A type-0 plan sends id "0" and puts the source id in exPlanId. Other plans send
            // their own id in both fields.
            map["id"] =
                if (planDetail?.type == 0) "0" else planDetail?.id ?: "0"
            map["exPlanId"] = planDetail?.id ?: "0"
            map["customName"] = mBinding.planNameEt.text.toString()
            map["items"] = list
            // Gson turns the whole map, including the edited items, into one JSON string before it
            // goes to the presenter.
            mPresenter.saveCustomPlan(GsonUtils.toJson(map))
        }
        mBinding.mHead.leftView.onClick() {
            onBackPressed()
        }
    }

    override fun onBackPressed() {
        // Only type-0 plans ask before leaving. Confirming runs the default back handling, and
        // dismissing the dialog keeps the screen open.
        if (planDetail?.type == 0) {
            XPopup.Builder(this).asConfirm(
                getString(R.string.tip),
                getString(R.string.cancel_create_ask)
            ) { super.onBackPressed() }.show()
        } else {
            super.onBackPressed()
        }
    }

    override fun performInject() {
        // The component must inject first, because it fills in mPresenter, and onAttach is then
        // called on that presenter.
        DaggerPlanComponent.builder().activityComponent(mActivityComponent)
            .planModule(PlanModule()).build().inject(this)
        mPresenter.onAttach(this)
    }

    /**
     * Runs after a successful save. It returns RESULT_OK to the caller, opens the detail screen
     * for the saved id with the original cover, posts CustomPlanChangeEvent and then closes.
     */
    override fun onSaveCustomPlanResult(idBean: IdBean) {
        setResult(Activity.RESULT_OK)
        Internals.internalStartActivity(
            this, PlanDetailActivity::class.java, arrayOf(
                "key_plan_id" to idBean.id,
                "key_plan_cover" to planDetail?.cover
            )
        )
        EventBus.getDefault().post(CustomPlanChangeEvent())
        finish()
    }
}
