/*
 * Requests hardware version data for a given type from the injected bleService and passes each
 * emitted HardwareVersionBean unchanged to the view's onUpdateInfoResult callback.
 */
package com.solnerex.me.ui.activity.device

import com.solnerex.baselibrary.ext.excute
import com.solnerex.baselibrary.mvp.presenter.BasePresenter
import com.solnerex.baselibrary.rx.BaseSubscriber
import com.solnerex.lib_ble.data.HardwareVersionBean
import com.solnerex.lib_ble.service.BleService
import javax.inject.Inject

class MyDevicePresenter @Inject constructor() : BasePresenter<MyDeviceContract.View>(),
    MyDeviceContract.Presenter {

    /**
     * This field is injected after construction, so calling getUpdateInfo before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var bleService: BleService

    fun getUpdateInfo(type: String) {
        bleService.getHardwareVersion(type).excute(object : BaseSubscriber<HardwareVersionBean>(view){
            override fun onNext(t: HardwareVersionBean) {
                view.onUpdateInfoResult(t)
            }
        }, mLifecycleProvider)
    }
}
