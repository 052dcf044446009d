/*
 * Declares the calls between the home fragment and its presenter: the View side receives exercise
 * data, banner lists and hardware version info, while the Presenter side requests those and also
 * posts exercise and device data.
 */
package com.solnerex.community.ui.fragment.main

import com.solnerex.baselibrary.data.BannerBean
import com.solnerex.baselibrary.data.ExerciseData
import com.solnerex.baselibrary.mvp.IBasePresenter
import com.solnerex.baselibrary.mvp.IBaseView
import com.solnerex.lib_ble.data.DeviceDataBean
import com.solnerex.lib_ble.data.HardwareVersionBean

interface MainFragmentContract {
    interface View : IBaseView{
        fun onExerciseDataResult(result: ExerciseData)
        fun onBannerListResult(result : List<BannerBean>)
        fun onUpdateInfoResult(result: HardwareVersionBean)
    }

    interface Presenter : IBasePresenter<View> {
        fun getUpdateInfo(type: String)
        fun getExerciseData()
        fun getBannerList()
        fun postExerciseData(req: String)
        fun deviceDataPost(req: DeviceDataBean)
    }
}
