/*
 * Shows a device's totals. loadData posts GetSerialNumberEvent for the address in the
 * "device_address" extra, and BluetoothService answers by sending a DEVICE_INFO request if that
 * address is in bleMap. onMessageEvent renders DeviceDataBean events, which the service posts when
 * it parses a device-data packet, on the main thread.
 */
package com.solnerex.lib_ble.ui

import com.solnerex.baselibrary.eventbus.EventBusSubscriber
import com.solnerex.baselibrary.eventbus.MessageEvent
import com.solnerex.baselibrary.mvp.view.activity.BaseActivity
import com.solnerex.baselibrary.util.DateUtils
import com.solnerex.baselibrary.util.NumberConverter
import com.solnerex.lib_ble.GetSerialNumberEvent
import com.solnerex.lib_ble.data.DeviceDataBean
import com.solnerex.lib_ble.databinding.ActivityDeviceDataBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DeviceDataActivity : BaseActivity<ActivityDeviceDataBinding>() , EventBusSubscriber{


    override fun layoutBindingView(): ActivityDeviceDataBinding {
        return ActivityDeviceDataBinding.inflate(layoutInflater)
    }

    override fun initMvp() {
    }

    override fun initView() {

    }

    override fun initData() {
    }

    override fun loadData() {
        val address = intent.getStringExtra("device_address")
        // A missing or empty address posts nothing and leaves the fields as the layout defines
        // them.
        if (address.isNullOrEmpty()) return
        EventBus.getDefault().post(GetSerialNumberEvent(address))
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(event: MessageEvent) {
        when (event) {
            is DeviceDataBean -> {
                mBinding.pullTimeTv.text = event.pullTimes.toString()
                mBinding.caloriesTv.text = event.pullTimes.toString()
                mBinding.distanceTv.text = event.pullDistances.toString()
                mBinding.durationTv.text = event.pullTimes.toString()
                // These formatted values are what remain on screen. Duration goes through
                // DateUtils.getMinuteFormat, and calories, distance and pull count go through
                // NumberConverter.formatNumberShow.
                mBinding.caloriesTv.text = NumberConverter.formatNumberShow(event.calories)
                mBinding.distanceTv.text = NumberConverter.formatNumberShow(event.pullDistances)
                mBinding.durationTv.text = DateUtils.getMinuteFormat(event.duration)
                mBinding.pullTimeTv.text = NumberConverter.formatNumberShow(event.pullTimes)

            }
        }
    }
}
