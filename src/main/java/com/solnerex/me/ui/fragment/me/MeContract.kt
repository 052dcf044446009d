/*
 * Defines the callbacks a Me screen receives: type-specific health information and the user's
 * profile.
 */
package com.solnerex.me.ui.fragment.me

import com.solnerex.baselibrary.mvp.IBasePresenter
import com.solnerex.baselibrary.mvp.IBaseView
import com.solnerex.lib_db.entity.UserInfoBean
import com.solnerex.me.data.TypeHealthInfoBean

interface MeContract {
    interface View : IBaseView {
        /**
         * 获取身体类型健康信息
         */
        fun onGetTypeHealthInfoResult(type: String, result: TypeHealthInfoBean)

        /**
         * 用户信息
         */
        fun onUserInfoResult(result: UserInfoBean)
    }

    /**
     * Adds nothing beyond the base presenter contract.
     */
    interface Presenter : IBasePresenter<View> {

    }
}
