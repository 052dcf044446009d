/*
 * Sends exercise data to the server and fetches the agreement for the main screen, saving results
 * in MMKV and the local database. Both requests run only when checkNetWork passes, go through
 * excute with the view and mLifecycleProvider, and change local state only in onNext.
 */
package com.solnerex.community.ui.activity.main

import com.tencent.mmkv.MMKV
import com.solnerex.baselibrary.ext.excute
import com.solnerex.baselibrary.mvp.presenter.BasePresenter
import com.solnerex.baselibrary.rx.BaseSubscriber
import com.solnerex.lib_ble.service.BleService
import com.solnerex.login.data.AgreementBean
import com.solnerex.login.service.LoginService
import com.solnerex.lib_db.AppDatabase
import javax.inject.Inject

class MainPresenter @Inject constructor() : BasePresenter<MainContract.View>(), MainContract.Presenter {
    @Inject
    lateinit var loginService: LoginService
    @Inject
    lateinit var bleService: BleService

    fun postExerciseData(req: String) {
        // With no network, nothing is sent and no local state changes.
        if (checkNetWork()) {
            val observable = bleService.exerciseData(req)
            observable.excute(
                object : BaseSubscriber<Boolean>(view) {
                    override fun onNext(t: Boolean) {
                        // The Boolean t is not checked, so any emitted result runs the DAO update
                        // and then clears the pending upload key.
                        AppDatabase.getInstance(mContext).exerciseDao().updateAllUnUploadExercise()
                        MMKV.defaultMMKV().removeValueForKey("mmkv_exercise_unUpload")
                    }

                }, mLifecycleProvider
            )
        }
    }

    fun agreement() {
        if (checkNetWork()) {
            val observable = loginService.agreement()
            observable.excute(
                object : BaseSubscriber<AgreementBean>(view) {
                    override fun onNext(t: AgreementBean) {
                        val mmkv = MMKV.defaultMMKV()
                        mmkv.encode("protocol_bean", t)
                        // Store the protocol version only if none has been stored yet
                        val version = mmkv.decodeString("protocol_version", "0")
                        // "0" is the default for an absent key, so a stored "2" survives a later
                        // "3", while protocol_bean is overwritten on every fetch.
                        if (version == "0") {
                            mmkv.encode("protocol_version", t.version)
                        }
                    }

                }, mLifecycleProvider
            )
        }
    }
}
