/*
 * Pairs a presenter that adds nothing beyond its base contract with a view that receives hardware
 * version results.
 */
package com.solnerex.me.ui.activity.device

import com.solnerex.baselibrary.mvp.IBasePresenter
import com.solnerex.baselibrary.mvp.IBaseView
import com.solnerex.lib_ble.data.HardwareVersionBean

interface MyDeviceContract {

    interface Presenter : IBasePresenter<View>

    interface View : IBaseView{
        fun onUpdateInfoResult(result: HardwareVersionBean)
    }
}
