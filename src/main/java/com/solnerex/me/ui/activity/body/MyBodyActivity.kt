/*
 * Shows a list of body measurements, each row with a line chart, and lets the user set a target or
 * record a new value for a row. The activity injects and attaches its presenter, builds the
 * adapter with its listeners, and asks for the list in loadData. Each presenter callback returns
 * the adapter position of the row it concerns. The activity edits that entry of mAdapter.dataList
 * and rebinds only that row.
 */
package com.solnerex.me.ui.activity.body

import androidx.recyclerview.widget.DefaultItemAnimator
import com.github.mikephil.charting.charts.LineChart
import com.solnerex.baselibrary.mvp.view.activity.BaseMvpActivity
import com.solnerex.baselibrary.util.DateUtils
import com.solnerex.me.R
import com.solnerex.me.data.BodyListBean
import com.solnerex.me.data.UpdateLogsBean
import com.solnerex.me.data.UpdateResultBean
import com.solnerex.me.databinding.ActivityMyBodyBinding
import com.solnerex.me.di.component.DaggerMineComponent
import com.solnerex.me.di.module.MineModule
import com.solnerex.me.ui.adapter.MyBodyAdapter
import com.solnerex.me.ui.pop.ValueInputPop
import com.solnerex.provider.common.getBodyTitle
import com.solnerex.provider.common.getBodyUnit
import java.util.Collections
import java.util.Date

class MyBodyActivity : BaseMvpActivity<ActivityMyBodyBinding, MyBodyPresenter>(), MyBodyContract.View {

    private lateinit var mAdapter: MyBodyAdapter

    override fun performInject() {
        // Injection fills mPresenter, so onAttach has to come after it; attaching gives the
        // presenter the view it calls back.
        DaggerMineComponent.builder().activityComponent(mActivityComponent).mineModule(MineModule()).build().inject(this)
        mPresenter.onAttach(this)
    }

    override fun layoutBindingView(): ActivityMyBodyBinding {
        return ActivityMyBodyBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // When a row shows its chart, its logs are fetched by type; the chart is passed along, but
        // the result callback only stores the logs on the row.
        mAdapter = MyBodyAdapter(this, object : MyBodyAdapter.OnChartShowListener {
            override fun onChartShow(type: Int, position: Int, chart: LineChart) {
                mPresenter.getBodyUpdateLogs(type.toString(), position, chart)
            }
        })

        mAdapter.setBtnClickListener(object : MyBodyAdapter.OnBtnClickListener {
            override fun onTargetAddOrUpdate(model: BodyListBean, position: Int, chart: LineChart) { //添加或者更新目标
                // The popup starts with the current target; only a changed input is sent, parsed
                // as a Float, together with the row position so onUpdateTarget can find the row.
                ValueInputPop(this@MyBodyActivity, String.format(resources.getString(R.string.body_value_input_title), getBodyTitle(model.type)), getBodyUnit(model.type), model.targetValue.toString(), object : ValueInputPop.OnTextInputListener {
                    override fun onTextInput(isChange: Boolean, value: String) {
                        if (isChange) {
                            mPresenter.updateTarget(position, model.type.toString(), value.toFloat())
                        }
                    }
                }).showPopupWindow(mBinding.root)
            }

            override fun onAddRecord(model: BodyListBean, position: Int, chart: LineChart) { //更新数据
                // Same flow as the target popup, but it starts with the current value, is anchored
                // to mBoot, and sends a changed value to updateBodyInfo.
                ValueInputPop(this@MyBodyActivity, String.format(resources.getString(R.string.body_value_input_title), getBodyTitle(model.type)), getBodyUnit(model.type), model.value, object : ValueInputPop.OnTextInputListener {
                    override fun onTextInput(isChange: Boolean, value: String) {
                        if (isChange) {
                            mPresenter.updateBodyInfo(position, model.type.toString(), value.toFloat())
                        }
                    }
                }).showPopupWindow(mBinding.mBoot)
            }
        })
        // The next line turns off change animations, so the many notifyItemChanged calls redraw
        // rows in place instead of crossfading.
        mBinding.bodyRv.adapter = mAdapter
        (mBinding.bodyRv.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
    }

    override fun initData() {
    }

    override fun loadData() {
        mPresenter.bodyListData()
    }

    override fun onBodyDataList(result: List<BodyListBean>) {
        val list: MutableList<Date?> = mutableListOf()
        result.forEach {
            list.add(DateUtils.parse(it.updatedAt, DateUtils.datePattern))
        }
        // Show the latest update time among the dates that could be parsed
        val dates = list.filterNotNull()
        // Rows whose updatedAt cannot be parsed give null and were dropped above; if none parse,
        // the label keeps its previous text.
        if (dates.isNotEmpty()) {
            val max = Collections.max(dates)
            mBinding.updateTimeTv.text = DateUtils.format(max, DateUtils.FORMAT_MONTH_DAY)
        }
        mAdapter.setData(result)
    }

    override fun onGetBodyUpdateLogs(result: List<UpdateLogsBean>, position: Int, chart: LineChart?) {
        // position is the index sent with the request; the logs replace the row's list and only
        // that row is rebound.
        mAdapter.dataList[position].upDateLogs = result.toMutableList()
        mAdapter.notifyItemChanged(position)
    }

    //点击 更新后成功
    override fun onUpdateBodyInfo(position: Int, result: UpdateResultBean, type: String) {
        // The row itself is not rebound here; it is redrawn when the log request at the end
        // returns and onGetBodyUpdateLogs notifies its position.
        mAdapter.dataList[position].value = result.updatedValue.toString()

        // Each row of type 3 takes bmiValue from the same result and is rebound; for example,
        // updating type 2 changes its own row and the type 3 row.
        if (type == "1" || type == "2") { //用户称重或输入 要刷新bmi
            for ((index, data) in mAdapter.dataList.withIndex()) {
                if (data.type == 3) {
                    data.value = result.bmiValue.toString()
                    mAdapter.notifyItemChanged(index)
                }
            }
        }
        mPresenter.getBodyUpdateLogs(type, position)
    }

    override fun onUpdateTarget(position: Int, result: UpdateResultBean, value: Float) {
        // The stored target is the value the user typed, as passed back by the presenter, not a
        // field of result.
        mAdapter.dataList[position].targetValue = value
        mAdapter.notifyItemChanged(position)
    }
}
