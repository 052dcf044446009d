/*
 * Shows a summary screen after a training session: the user's avatar and nickname come from MMKV,
 * and the session's duration, calories, distance and pull count come from the launching intent.
 * initData stores the intent's ExerciseBean in exerciseBean, and onExerciseDataResult later uses
 * it to split today's bar in a seven-day calorie chart. loadData asks the presenter for that chart
 * data, which the contract delivers through onExerciseDataResult. The share button opens a bottom
 * popup, and every share path first renders shareView to a bitmap. onActivityResult forwards
 * results to UMShareAPI so that platform share flows can finish.
 */
package com.solnerex.community.ui.activity.finishtraining

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.transition.Explode
import android.view.Window
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.formatter.ValueFormatter
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupType
import com.tencent.mmkv.MMKV
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.alibaba.android.arouter.launcher.ARouter
import com.lxj.xpopup.util.XPopupUtils
import com.solnerex.baselibrary.data.ExerciseData
import com.solnerex.baselibrary.ext.loadUrl
import com.solnerex.baselibrary.ext.onClick
import com.solnerex.baselibrary.ext.setVisible
import com.solnerex.baselibrary.mvp.view.activity.BaseMvpActivity
import com.solnerex.baselibrary.util.BarUtils
import com.solnerex.baselibrary.util.DateUtils
import com.solnerex.baselibrary.util.NumberConverter
import com.solnerex.baselibrary.util.PictureStorageUtils
import com.solnerex.community.R
import com.solnerex.community.databinding.ActivityFinishTrainingBinding
import com.solnerex.community.di.component.DaggerAppActivityComponent
import com.solnerex.community.di.module.HomeModule
import com.solnerex.lib_ble.data.ExerciseBean
import com.solnerex.lib_db.entity.UserInfoBean
import com.solnerex.lib_um.BottomSharePop
import com.solnerex.lib_um.ShareAdapter
import com.solnerex.lib_um.ShareType
import com.solnerex.lib_um.getShareListInland
import com.solnerex.lib_um.data.ShareActionBean
import com.solnerex.provider.common.getChartMax
import com.solnerex.provider.common.saveImage
import com.solnerex.provider.common.shareImage
import com.solnerex.provider.common.weekDayShow
import java.util.Collections
import androidx.core.content.ContextCompat

class FinishTrainingActivity :
    BaseMvpActivity<ActivityFinishTrainingBinding, FinishTrainingPresenter>(), FinishTrainingContract.View {

    private val kv: MMKV = MMKV.defaultMMKV()
    private var exerciseBean: ExerciseBean? = null
    /**
     * The window feature and the explode transitions are set before super.onCreate because
     * requestFeature must come before any content is added, and the base class's onCreate may add
     * content.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        window.enterTransition = Explode()
        window.exitTransition = Explode()
        super.onCreate(savedInstanceState)
    }

    override fun layoutBindingView() = ActivityFinishTrainingBinding.inflate(layoutInflater)

    override fun initData() {
        // If nothing is stored under this key, userInfoBean is null, so the avatar load gets null
        // and the nickname text is cleared.
        val userInfoBean: UserInfoBean? = kv.decodeParcelable("mmkv_user_info", UserInfoBean::class.java)
        mBinding.mHeadIv.loadUrl(userInfoBean?.avatar)
        mBinding.mNameTv.text = userInfoBean?.nickname
        // If the extra is missing, exerciseBean stays null, the four summary views keep their
        // layout text, and the chart gets no bar for today.
        exerciseBean = intent.getParcelableExtra("business_content")
        exerciseBean?.run {
            mBinding.exerciseTimeTv.text = DateUtils.getMinuteFormat(duration)
            mBinding.exerciseCalories.text = NumberConverter.formatNumberShow(calories)
            // pullDistance and pullTimes are nullable, so a missing value is shown as 0.
            mBinding.distanceTv.text = NumberConverter.formatNumberShow(pullDistance?:0)
            mBinding.timesTv.text = NumberConverter.formatNumberShow(pullTimes?:0)
        }

        // Falls back to the free-training label when the launcher passed no name.
        mBinding.trainingName.text = intent?.getStringExtra("business_name") ?: resources.getString(R.string.free_training)


    }

    override fun initView() {
        BarUtils.setStatusTextColor(false,this)
        shareAdapter = ShareAdapter(this)
        // The header's right view closes the screen and the left view is hidden, so this is the
        // only way out from the header.
        mBinding.mHead.rightTv.onClick {
            finish()
        }
        mBinding.mHead.leftView.setVisible(false)
        mBinding.shareBtn.onClick {
            XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .popupType(PopupType.Bottom)
                .asCustom(
                    BottomSharePop(
                        this@FinishTrainingActivity,
                        getShareListInland(ShareType.EXERCISE, true),
                        object : BottomSharePop.OnSelectListener {
                            override fun onSelect(item: ShareActionBean, position: Int) {
                                item.run {
                                    // MORE marks local actions, and these are told apart by their
                                    // icon resource. An icon not matched here does nothing.
                                    if (platform == SHARE_MEDIA.MORE) {
                                        when (icon) {
                                            R.drawable.ic_share_dynamic -> {
                                                // Caches the snapshot under a name prefixed with the
                                                // current millis so that repeated shares get
                                                // distinct files. The cached result goes to the
                                                // editor as business_content, and this activity's
                                                // own business_id is passed along.
                                                ARouter.getInstance().build("/dynamicCenter/edit")
                                                    .withString("business_id", intent.getStringExtra("business_id"))
                                                    .withString(
                                                        "business_content",
                                                        PictureStorageUtils.saveInCache(
                                                            XPopupUtils.view2Bitmap(mBinding.shareView),"${System.currentTimeMillis()}exercise_share_img"
                                                        )
                                                    )
                                                    .navigation()
                                            }
                                            // Saves the rendered snapshot through the shared
                                            // saveImage helper. Unlike the other two local
                                            // actions, this one does not cache the image first.
                                            R.drawable.ic_share_save -> {
                                                saveImage(
                                                    this@FinishTrainingActivity,
                                                    XPopupUtils.view2Bitmap(mBinding.shareView)
                                                )
                                            }
                                            // Writes the snapshot to the cache first, then passes
                                            // the result to the generic shareImage helper.
                                            R.drawable.ic_share_more -> {
                                                shareImage(
                                                    this@FinishTrainingActivity,
                                                    PictureStorageUtils.saveInCache(
                                                        XPopupUtils.view2Bitmap(mBinding.shareView),"${System.currentTimeMillis()}exercise_share_img"
                                                    )
                                                )
                                            }
                                        }


                                    } else {
                                        // For real platforms, the snapshot is wrapped in a UMImage
                                        // and sent through the social SDK. Every listener callback
                                        // is empty, so the outcome of the share is ignored.
                                        val image = UMImage(
                                            this@FinishTrainingActivity,
                                            XPopupUtils.view2Bitmap(mBinding.shareView)
                                        )
                                        ShareAction(this@FinishTrainingActivity).setPlatform(platform)
                                            .withMedia(image)
                                            .setCallback(object : UMShareListener {
                                                // Start, result, error and cancel are all ignored,
                                                // so the screen gives the user no feedback after a
                                                // share.
                                                override fun onStart(p0: SHARE_MEDIA?) {}

                                                override fun onResult(p0: SHARE_MEDIA?) {}

                                                override fun onError(p0: SHARE_MEDIA?, p1: Throwable?) {
                                                }

                                                override fun onCancel(p0: SHARE_MEDIA?) {}

                                            })
                                            .share()
                                    }
                                }

                            }

                        })
                ).show()
        }

    }

    private var shareAdapter: ShareAdapter? = null
    override fun loadData() {
        // Requests the weekly data for the chart. The view is built from the intent in initData
        // and does not wait for this request.
        mPresenter.getExerciseData()

    }

    override fun performInject() {
        // Injection sets mPresenter, so onAttach has to come after inject.
        DaggerAppActivityComponent.builder().activityComponent(mActivityComponent)
            .homeModule(HomeModule())
            .build()
            .inject(this)
        mPresenter.onAttach(this)
    }

    /**
     * Builds a static, non-interactive bar chart from the last-seven-days calorie list, with the
     * newest entry treated as today.
     */
    override fun onExerciseDataResult(result: ExerciseData) {

        val barChart = mBinding.exerciseBarChart
        barChart.legend.isEnabled = false
        barChart.axisLeft.isEnabled = false
        barChart.description.isEnabled = false
        barChart.setTouchEnabled(false)
        //设置是否可以缩放
        barChart.setScaleEnabled(false)
        //设置左轴不显示任何网格内容
        barChart.axisLeft.setDrawGridLines(false)
        //设置右轴不显示任何网格内容
        barChart.axisRight.setDrawGridLines(false)
        //设置右轴不显示最右边的轴线
        barChart.axisRight.setDrawAxisLine(false)

        // barEntries holds every day's base bar. lineBarEntries holds only today's full total,
        // which is drawn in a second colour at the same x.
        val barEntries = ArrayList<BarEntry>()
        val lineBarEntries = ArrayList<BarEntry>()

        // There are seven label slots, one per day. Any slot not filled by the loop stays null.
        val xValue = arrayOfNulls<String>(7)
        for (i in 0 until result.last7Calories.size) {
            // For the last entry (today), the base bar is today's total minus this session's
            // calories, and the overlay bar is the full total. For example, a total of 300 with a
            // session of 120 gives a base of 180 under a 300 bar.
            if (i == result.last7Calories.size - 1) {
                xValue[i] = weekDayShow(0)
                exerciseBean?.run {
                    barEntries.add(
                        BarEntry(
                            i.toFloat(),
                            floatArrayOf(result.last7Calories[i].calories - calories)
                        )
                    )
                    lineBarEntries.add(
                        BarEntry(
                            i.toFloat(),
                            floatArrayOf(result.last7Calories[i].calories)
                        )
                    )
                }

            } else {
                // Earlier days are labelled from their own week value, and each gets only a base
                // bar.
                xValue[i] = weekDayShow(result.last7Calories[i].week)
                barEntries.add(BarEntry(i.toFloat(), floatArrayOf(result.last7Calories[i].calories)))
            }

        }
        //设置X轴样式
        barChart.xAxis.setDrawAxisLine(false)
        barChart.xAxis.setDrawGridLines(false)
        //x轴位置
        barChart.xAxis.position = XAxis.XAxisPosition.BOTTOM

        barChart.xAxis.textColor = ContextCompat.getColor(this, R.color.common_white)
        // IndexAxisValueFormatter maps each x index to the matching label in xValue.
        barChart.xAxis.valueFormatter = IndexAxisValueFormatter().apply { values = xValue }


        //柱形数据集
        val barDataSet = BarDataSet(barEntries, null)
//柱形不显示图标
        barDataSet.setDrawIcons(false)
//柱形不显示数值
        barDataSet.setDrawValues(false)
//柱形颜色
        barDataSet.color = ContextCompat.getColor(this, R.color.bar_training_chart)

        // Today's total bar keeps its value labels, unlike barDataSet.
        val lineDataSet = BarDataSet(lineBarEntries, null)
        lineDataSet.setDrawIcons(false)
        lineDataSet.color = ContextCompat.getColor(this, R.color.line_training_chart)
        // The formatter ignores its input and always returns today's total. This means the only
        // label shown is the day's calories above today's bar.
        lineDataSet.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return NumberConverter.formatNumberShow(
                    result.last7Calories.last().calories
                )
            }
        }

        //创建多条柱状对象(参数是柱状所表示的数据集)
        val barData = BarData(lineDataSet)
        // The datasets are not grouped, so both draw at the same x. barDataSet is added after
        // lineDataSet, so it draws on top: today's bar shows the base in one colour and this
        // session's share above it in the other.
        barData.addDataSet(barDataSet)
        barData.setValueTextColor(Color.WHITE)
        barData.barWidth = 0.357142857f
        barChart.data = barData
        barChart.setFitBars(true)
        barChart.axisRight.textColor = Color.WHITE
        // Limits the right axis to two labels without forcing them, so it shows little more than
        // zero and the top.
        barChart.axisRight.setLabelCount(2, false)
        //设置高度轴显示最大最小值

        val calories = result.last7Calories.map {
            it.calories
        }


        // Collections.max throws on an empty list, so at least one day is expected. The largest
        // daily total goes through getChartMax to get the axis top.
        val max = getChartMax(Collections.max(calories))

        // Both axes get the same range. Bars plot against the left axis by default, so this keeps
        // them in line with the visible right-axis labels.
        barChart.axisRight.axisMaximum = max
        barChart.axisRight.axisMinimum = 0f

        barChart.axisLeft.axisMaximum = max
        barChart.axisLeft.axisMinimum = 0f

        // The chart is refreshed after the data and axis limits are set, then the bars rise over
        // 500 ms.
        barChart.notifyDataSetChanged()
        barChart.animateY(500)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes platform activity results to the share SDK so that an in-progress ShareAction can
        // complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)

    }

}
