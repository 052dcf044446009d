/*
 * Declares the callback through which the health-data screen receives the fetched category list;
 * the presenter adds nothing beyond the base contract.
 */
package com.solnerex.me.ui.activity.myHealthData

import com.solnerex.baselibrary.mvp.IBasePresenter
import com.solnerex.baselibrary.mvp.IBaseView
import com.solnerex.me.data.BodyListBean

interface MyHealthDataContract {
    interface View: IBaseView {
        fun onBodyDataList(result: List<BodyListBean>)
    }
    interface Presenter: IBasePresenter<View> {
    }
}
