/*
 * Sends profile edits, avatar uploads and nickname checks for the profile-info screen, each
 * through excute with a subscriber bound to mLifecycleProvider that reports to the view. After an
 * update response it also rewrites the user record cached in the default MMKV store from the
 * request's fields.
 */
package com.solnerex.login.ui.info

import com.tencent.mmkv.MMKV
import com.solnerex.baselibrary.api.upload.UploadService
import com.solnerex.baselibrary.ext.excute
import com.solnerex.baselibrary.mvp.presenter.BasePresenter
import com.solnerex.baselibrary.rx.BaseSubscriber
import com.solnerex.baselibrary.data.UploadFile
import com.solnerex.lib_db.entity.UserInfoBean
import com.solnerex.login.data.InfoUpdateReq
import com.solnerex.login.service.LoginService
import javax.inject.Inject

class InfoPresenter @Inject constructor() : BasePresenter<InfoContract.View>(), InfoContract.Presenter {

    @Inject
    lateinit var loginService: LoginService

    @Inject
    lateinit var uploadService: UploadService

    fun infoUpdate(req: InfoUpdateReq) {
        // Only the avatar default depends on this check; the update request below is sent either
        // way.
        if (checkNetWorkShow()) {
            // Without an avatar, pick one of the default avatars at random
            if (req.avatar.isNullOrEmpty())
                // Math.random() lies in [0,1), so this gives an integer from 1 to 8; for example,
                // 0.5 gives 0.5*8+1 = 5.
                req.avatar = "https://cdn.example/css/images/avatar/default/${(Math.random() * 8 + 1).toInt()}.png"
        }
        excute(loginService.infoUpdate(req), object : BaseSubscriber<Boolean>(getView()) {
            override fun onNext(t: Boolean) {
                // Cleared on every response, whether t is true or false.
                MMKV.defaultMMKV().encode("isNew", false)

                val userInfo = MMKV.defaultMMKV().decodeParcelable("mmkv_user_info", UserInfoBean::class.java)
                if (userInfo != null) {
                    userInfo.avatar = req.avatar.orEmpty()
                    userInfo.nickname = req.nickname.orEmpty()
                    // Null gender becomes 0 and null strings become empty, so unset request fields
                    // overwrite cached values.
                    userInfo.gender = req.gender ?: 0
                    userInfo.birthday = req.birthday.orEmpty()
                    MMKV.defaultMMKV().encode("mmkv_user_info", userInfo)
                }
                getView().onInFoUpdateResult(t)
            }
        }, mLifecycleProvider)
    }

    fun uploadUserHead(path: String) {
        if (checkNetWork()) {
            excute(uploadService.updateFile(path), object : BaseSubscriber<UploadFile>(getView()) {
                override fun onNext(t: UploadFile) {
                    getView().onUploadUserHeadResult(t)
                }
            }, mLifecycleProvider)
        }
    }

    fun checkNickname(nickname: String) {
        if (checkNetWork()) {
            excute(loginService.checkNickname(nickname), object : BaseSubscriber<Boolean>(getView()) {
                override fun onNext(t: Boolean) {
                    getView().onNicknameCheckResult(t)
                }
            }, mLifecycleProvider)
        }
    }
}
