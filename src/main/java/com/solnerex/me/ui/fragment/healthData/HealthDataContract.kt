/*
 * Declares the MVP pairing for the health data screen: the view receives the results of saving a
 * reading, loading the update logs and saving a target.
 */
package com.solnerex.me.ui.fragment.healthData

import com.solnerex.baselibrary.mvp.IBasePresenter
import com.solnerex.baselibrary.mvp.IBaseView
import com.solnerex.me.data.LogsResultBean
import com.solnerex.me.data.UpdateResultBean

interface HealthDataContract{
    interface View: IBaseView {
        fun onUpdateBodyInfo(result: UpdateResultBean, type: String)
        fun onGetBodyUpdateLogs(result: LogsResultBean)
        fun onUpdateTarget(result: UpdateResultBean)
    }

    interface Presenter: IBasePresenter<View> {

    }
}
