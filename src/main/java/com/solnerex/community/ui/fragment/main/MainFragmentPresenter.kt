/*
 * Connects the main fragment's view to the BLE and user services. Each method calls one service,
 * runs the result through excute together with mLifecycleProvider, and sends any onNext value to
 * the matching view callback. Four of the five methods first check checkNetWork(); only
 * getUpdateInfo does not. The two post methods never override onNext, so their Boolean result
 * never reaches the view.
 */
package com.solnerex.community.ui.fragment.main

import com.solnerex.baselibrary.api.user.UserService
import com.solnerex.baselibrary.data.BannerBean
import com.solnerex.baselibrary.data.ExerciseData
import com.solnerex.baselibrary.ext.excute
import com.solnerex.baselibrary.mvp.presenter.BasePresenter
import com.solnerex.baselibrary.rx.BaseSubscriber
import com.solnerex.lib_ble.data.DeviceDataBean
import com.solnerex.lib_ble.data.HardwareVersionBean
import com.solnerex.lib_ble.service.BleService
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject

class MainFragmentPresenter @Inject constructor() : BasePresenter<MainFragmentContract.View>(),
    MainFragmentContract.Presenter {


    /**
     * Both services are lateinit and filled by field injection, so calling any method before
     * injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var bleService: BleService

    @Inject
    lateinit var userService: UserService

    /**
     * This is the only request that skips checkNetWork(). The type is passed to getHardwareVersion
     * unchanged.
     */
    override fun getUpdateInfo(type: String) {
        bleService.getHardwareVersion(type).excute(object : BaseSubscriber<HardwareVersionBean>(getView()) {
            override fun onNext(t: HardwareVersionBean) {
                getView().onUpdateInfoResult(t)
            }

            override fun onSubscribe(d: Disposable) {

            }
        }, mLifecycleProvider)
    }

    override fun getExerciseData() {
        // If checkNetWork() is false, nothing is requested and the view gets no callback at all.
        if (checkNetWork()){
            userService.getExerciseData().excute(object : BaseSubscriber<ExerciseData>(getView()) {
                override fun onNext(t: ExerciseData) {
                    getView().onExerciseDataResult(t)
                }
            }, mLifecycleProvider)
        }
    }

    override fun getBannerList() {
        if (checkNetWork()){
            // Asks for advertisements with argument 1 and hands the list to the view as received,
            // even when it is empty.
            userService.advertisements(1).excute(object : BaseSubscriber<List<BannerBean>>(getView()){
                override fun onNext(t: List<BannerBean>) {
                    getView().onBannerListResult(t)
                }

                override fun onSubscribe(d: Disposable) {

                }
            }, mLifecycleProvider)
        }
    }

    override fun postExerciseData(req: String) {
        if (checkNetWork()){
            // There is no onNext override here, so the Boolean result is dropped after the upload.
            bleService.exerciseData(req).excute(object : BaseSubscriber<Boolean>(getView()){
                override fun onSubscribe(d: Disposable) {

                }
            }, mLifecycleProvider)
        }
    }

    override fun deviceDataPost(req: DeviceDataBean) {
        if (checkNetWork()){
            bleService.deviceDataPost(req).excute(object : BaseSubscriber<Boolean>(getView()){
                override fun onSubscribe(d: Disposable) {

                }

                // The empty body replaces BaseSubscriber's onError, so a failed device upload
                // produces no reaction from this subscriber.
                override fun onError(e: Throwable) {

                }
            }, mLifecycleProvider)
        }
    }
}
