/*
 * Drives the home screen: it shows the date, device connection state, strength, power, calorie
 * totals and a banner carousel. Injection attaches the presenter, initView wires the clicks and
 * requests banners, and onResume or a change of hidden state requests exercise data, with results
 * coming back through onBannerListResult, onExerciseDataResult or onError. Bluetooth and login
 * changes arrive as sticky EventBus events on the main thread and update deviceAddress and the
 * connection label. The label's selected state is what the click handlers read to choose between
 * opening device screens and showing the connect popup.
 */
package com.solnerex.community.ui.fragment.main

import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.solnerex.baselibrary.api.user.UserModule
import com.solnerex.baselibrary.data.BannerBean
import com.solnerex.baselibrary.data.ExerciseData
import com.solnerex.baselibrary.eventbus.EventBusSubscriber
import com.solnerex.baselibrary.eventbus.LoginRefresh
import com.solnerex.baselibrary.eventbus.MessageEvent
import com.solnerex.baselibrary.ext.onClick
import com.solnerex.baselibrary.mvp.view.fragment.BaseMvpFragment
import com.solnerex.baselibrary.util.DateUtils
import com.solnerex.baselibrary.util.GlideLoadUtils
import com.solnerex.baselibrary.util.Internals
import com.solnerex.baselibrary.util.NumberConverter
import com.solnerex.community.R
import com.solnerex.community.databinding.FragmentMainBinding
import com.solnerex.community.di.component.DaggerAppFragmentComponent
import com.solnerex.community.ui.activity.exerciseData.ExerciseDataActivity
import com.solnerex.community.ui.activity.freetraining.FreeTrainingActivity
import com.solnerex.community.ui.pop.StartTrainingTipPop
import com.solnerex.community.ui.web.WebActivity
import com.solnerex.lib_ble.BleConnectChangeEvent
import com.solnerex.lib_ble.StrengthChangeEvent
import com.solnerex.lib_ble.data.DeviceHeart
import com.solnerex.lib_ble.data.HardwareVersionBean
import com.solnerex.lib_ble.data.SportsHeart
import com.solnerex.lib_ble.ui.BluetoothService
import com.solnerex.lib_ble.ui.pop.DeviceConnectPop
import com.solnerex.lib_db.AppDatabase
import com.solnerex.lib_db.dao.BleDeviceDao
import com.solnerex.me.ui.activity.device.MyDeviceActivity
import com.solnerex.provider.common.getDeviceState
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainFragment : BaseMvpFragment<FragmentMainBinding, MainFragmentPresenter>(),
    MainFragmentContract.View, EventBusSubscriber {

    /**
     * Tracks whether the fragment is not hidden; it starts true, only onHiddenChanged changes it,
     * and it gates data loading in onResume and the training popup.
     */
    private var isFragmentShow = true
    /**
     * Set by onError and cleared by loadData, so a failed load is retried the next time the hidden
     * state changes.
     */
    private var isDataError = false

    /**
     * Address of the connected device, or empty after a disconnect event; it is passed to free
     * training and to the start-training popup.
     */
    @JvmField
    var deviceAddress = ""

    /**
     * Created once on first use and then reused, so onResume and connection events act on the same
     * instance.
     */
    private var pop: DeviceConnectPop? = null
    private var startPop: StartTrainingTipPop? = null
    private lateinit var deviceDao: BleDeviceDao

    /**
     * Must complete before any presenter call, since it injects mPresenter and attaches this
     * fragment as its view.
     */
    override fun performInject() {
        DaggerAppFragmentComponent.builder().fragmentComponent(mFragmentComponent).userModule(
            UserModule()
        ).build()
            .inject(this)
        mPresenter.onAttach(this)
    }

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentMainBinding.inflate(layoutInflater)

    override fun initView() {
        // The DAO is used in onMessageEvent to look up the stored strength of a newly connected
        // device.
        deviceDao = AppDatabase.getInstance(requireContext()).deviceDao()
        mPresenter.getBannerList()
        mBinding.apply {
            dateTv.text = DateUtils.getNow(DateUtils.FORMAT_SHORT)
            dumpPower.text = String.format(resources.getString(R.string.dump_power), "--")
            // connectStateTv is selected only after a connection event with state 0, so a tap
            // while disconnected opens the connect popup instead of the device screen.
            connectStateTv.onClick {
                if (connectStateTv.isSelected)
                    startActivity(Intent(activity!!, MyDeviceActivity::class.java))
                else
                    showDeviceConnectPop()
            }
            deviceIv.setOnClickListener {
                connectStateTv.performClick()
            }
            modelChangeLl.onClick {

            }
            // Free training starts only while connected and receives the current device address.
            starFreeTrain.onClick {
                if (connectStateTv.isSelected)
                    Internals.internalStartActivity(
                        activity!!, FreeTrainingActivity::class.java, arrayOf("device_address" to deviceAddress)
                    )
                else
                    showDeviceConnectPop()
            }
            exerciseDataRl.onClick {
                startActivity(Intent(activity!!, ExerciseDataActivity::class.java))
            }
        }
    }

    /**
     * The listener is set again on every show; picking a device starts BluetoothService with its
     * address, and the resulting connection event later dismisses this popup.
     */
    private fun showDeviceConnectPop() {
        if (pop == null) {
            pop = DeviceConnectPop(requireActivity(), requireActivity())
        }
        pop?.apply {
            setListener(object : DeviceConnectPop.OnDeviceClickListener {
                override fun onDeviceClick(device: BluetoothDevice) {
                    requireActivity().startService(
                        BluetoothService.newIntent(
                            requireActivity(), device.address
                        )
                    )
                }
            })
        }
        pop?.showPopupWindow(mBinding.root)
    }

    /**
     * A new popup is built whenever the previous one is not on screen, so it picks up the current
     * deviceAddress.
     */
    private fun showStartTrainingPop() {
        if (startPop?.isShowing != true) {
            startPop = StartTrainingTipPop(requireActivity(), deviceAddress)
        }
        startPop?.showPopupWindow(mBinding.root)
    }

    /**
     * This runs on hiding as well as on showing, so a failed load is retried in either case.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        isFragmentShow = !hidden
        if (isDataError) {
            loadData()
        }
    }

    private fun loadData() {
        isDataError = false
        mPresenter.getExerciseData()
    }

    override fun onError(text: String) {
        super.onError(text)
        isDataError = true
    }

    override fun onResume() {
        super.onResume()
        if (isFragmentShow) { //fragment可见
            loadData()

            // An open connect popup is asked to check and connect again when the fragment returns
            // to the foreground.
            if (pop?.isShowing == true) {
                pop?.checkAndConnect()
            }
        }
    }

    /**
     * Shows value divided by 10 with a "kg" suffix whose two characters are drawn at 12dp in gray;
     * for example 255 becomes "25.5kg". Any type other than 0 shows the fixed text instead.
     */
    fun setStrengthText(type: Int, value: Float) {
        val strength = SpannableString("${value / 10f}kg")
        strength.setSpan(
            AbsoluteSizeSpan(12, true),
            strength.length - 2,
            strength.length,
            SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        strength.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.text_gray)),
            strength.length - 2,
            strength.length,
            SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        mBinding.strengthTv.text = if (type == 0) strength else "智能曲线"
    }

    override fun onExerciseDataResult(result: ExerciseData) {
        // At least seven days are needed because the latest and previous entries are compared;
        // with fewer the whole result is ignored.
        if (result.last7Calories.size < 7) return
        mBinding.apply {
            // Totals come from the last summary entry with type 1; without one, both totals show
            // 0.
            val totalData = result.summaryData.findLast { it.type == 1 }
            // If the latest day's calories already match the shown text, that day's figure and its
            // trend are left as they are; the totals below still update.
            if (caloriesNumTv.text !=
                NumberConverter.formatNumberShow(result.last7Calories[result.last7Calories.size - 1].calories)
            ) {
                // Selected when the latest day beats the day before: 150 after 120 is selected,
                // 120 after 150 is not.
                caloriesTrendTv.isSelected =
                    result.last7Calories[result.last7Calories.size - 1].calories >
                            result.last7Calories[result.last7Calories.size - 2].calories
                caloriesNumTv.text =
                    NumberConverter.formatNumberShow(result.last7Calories[result.last7Calories.size - 1].calories)
            }
            caloriesTotalNumTv.text =
                NumberConverter.formatNumberShow(totalData?.calories ?: 0)
            // Duration is divided by 60 with integer division, so 3600 shows as 60 and 59 as 0.
            durationTotalNumTv.text =
                NumberConverter.formatNumberShow((totalData?.duration ?: 0) / 60)
        }
    }

    override fun onBannerListResult(result: List<BannerBean>) {
        // An empty list leaves any earlier banner adapter in place.
        if (result.isNotEmpty()) {
            mBinding.mainBanner.setAdapter(object : BannerImageAdapter<BannerBean>(result) {
                override fun onBindView(
                    holder: BannerImageHolder,
                    data: BannerBean,
                    position: Int,
                    size: Int
                ) {
                    GlideLoadUtils.getInstance().glideLoad(
                        holder.itemView, data.image, holder.imageView, R.drawable.error_pic
                    )
                    // Each image opens its own openUrl in WebActivity.
                    holder.imageView.setOnClickListener {
                        Internals.internalStartActivity(
                            activity!!, WebActivity::class.java, arrayOf("web_url" to data.openUrl)
                        )
                    }
                }
            })
        }
    }

    /**
     * Sticky delivery means the latest posted event of each type reaches this fragment when it
     * subscribes, so the connection state is restored without waiting for a new event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    override fun onMessageEvent(event: MessageEvent) {
        when (event) {
            is LoginRefresh -> {
                // After login both the exercise data and the banners are requested again.
                mPresenter.getExerciseData()
                mPresenter.getBannerList()
            }
            is BleConnectChangeEvent -> {
                // State 0 is treated as connected; a device with no stored record leaves the
                // strength text unchanged.
                if (event.state == 0) {
                    deviceAddress = event.device.address
                    deviceDao.getDeviceByAddress(deviceAddress)?.apply {
                        setStrengthText(type, value)
                    }
                    pop?.dismiss()
                } else {
                    // Any other state clears the address and resets strength and power to "--".
                    deviceAddress = ""
                    mBinding.strengthTv.text = "--"
                    mBinding.dumpPower.text =
                        String.format(resources.getString(R.string.dump_power), "--")
                }

                mBinding.connectStateTv.apply {
                    isSelected = event.state == 0
                    text =
                        getString(if (event.state == 0) R.string.device_online else R.string.disconnect)
                }
            }
            is SportsHeart -> {
                // Only new sports heart events while the fragment is visible trigger training; a
                // popup already on screen is told to start rather than being rebuilt.
                if (event.isNew && isFragmentShow) {
                    if (startPop?.isShowing == true) {
                        startPop!!.startTraining()
                    } else showStartTrainingPop()
                }
            }
            is DeviceHeart -> {
                mBinding.dumpPower.text =
                    String.format(resources.getString(R.string.dump_power), "${event.power}%")
                // This overwrites the online or disconnect label with the device's work state
                // text.
                mBinding.connectStateTv.text = getDeviceState(event.workState)
            }
            is StrengthChangeEvent -> {
                // Strength events that report no change are ignored.
                if (event.changed)
                    setStrengthText(event.type, event.value)
            }
        }
    }

    override fun onUpdateInfoResult(result: HardwareVersionBean) {
    }
}
