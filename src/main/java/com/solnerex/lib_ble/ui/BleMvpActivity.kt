/*
 * Abstract base for BLE screens that adds a Dagger-injected presenter of type P as changeActivity
 * and makes subclasses implement onErrorPopDismiss.
 */
package com.solnerex.lib_ble.ui

import androidx.viewbinding.ViewBinding
import com.solnerex.baselibrary.mvp.IBaseView
import com.solnerex.baselibrary.mvp.presenter.BasePresenter
import com.solnerex.baselibrary.mvp.view.activity.BaseMvpActivity
import javax.inject.Inject

abstract class BleMvpActivity<VB : ViewBinding, P : BasePresenter<*>> : BaseMvpActivity<VB, P>(),IBaseView{


    @Inject
    lateinit var changeActivity: P

    abstract fun onErrorPopDismiss()
}
