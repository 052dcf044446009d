/*
 * Fetches the user profile and typed health readings through MineService and passes each result to
 * the MeContract.View. Each method returns at once when checkNetWork() fails. Otherwise it runs
 * the observable through excute with mLifecycleProvider and a BaseSubscriber built with the view.
 */
package com.solnerex.me.ui.fragment.me

import com.tencent.mmkv.MMKV
import com.solnerex.baselibrary.ext.excute
import com.solnerex.baselibrary.mvp.presenter.BasePresenter
import com.solnerex.baselibrary.rx.BaseSubscriber
import com.solnerex.lib_db.entity.UserInfoBean
import com.solnerex.me.data.TypeHealthInfoBean
import com.solnerex.me.service.MineService
import javax.inject.Inject

class MePresenter @Inject constructor():BasePresenter<MeContract.View>(),
    MeContract.Presenter {

    @Inject
    lateinit var mineService: MineService

    /**
     *个人信息最新
     */
    fun getUserInfo() {
        // With no network the call returns without calling the view back, so the fragment's
        // onError and isDataError are not reached through this path.
        if(!checkNetWork()){
            return
        }
        val observable = mineService.userInfo()
        excute(observable,object : BaseSubscriber<UserInfoBean>(view){
            override fun onNext(result: UserInfoBean) {
                view.onUserInfoResult(result)
                // After the view is updated, the profile is also saved under "mmkv_user_info" in
                // the default MMKV store.
                MMKV.defaultMMKV().encode("mmkv_user_info",result)
            }
        },mLifecycleProvider)
    }

    /**
     *获取身高 体重 bmi
     * @param type 数据类型
     */
    fun getTypeHealthInfo(type:String) {
        if(!checkNetWork()){
            return
        }
        val observable = mineService.getTypeBodyInfo(type)
        excute(observable,object : BaseSubscriber<TypeHealthInfoBean>(view){
            override fun onNext(result: TypeHealthInfoBean) {
                // Echoes the requested type back, because requests for "2" and "3" may be
                // outstanding at once and the view must tell them apart.
                view.onGetTypeHealthInfoResult(type,result)
            }
        },mLifecycleProvider)
    }
}
