/*
 * Defines the MVP pair for saving a custom plan; the view only receives the saved plan's IdBean.
 */
package com.solnerex.plan.ui.activity.customPlan

import com.solnerex.baselibrary.data.IdBean
import com.solnerex.baselibrary.mvp.IBasePresenter
import com.solnerex.baselibrary.mvp.IBaseView

interface CustomPlanContract {
    interface View : IBaseView {
        fun onSaveCustomPlanResult(idBean: IdBean)
    }

    interface Presenter : IBasePresenter<View>
}
