/*
 * An injectable settings presenter that adds no members of its own to BasePresenter.
 */
package com.solnerex.me.ui.activity.settting

import com.solnerex.baselibrary.mvp.presenter.BasePresenter
import javax.inject.Inject

class SettingPresenter @Inject constructor() : BasePresenter<SettingContract.View>(),
    SettingContract.Presenter {

}
