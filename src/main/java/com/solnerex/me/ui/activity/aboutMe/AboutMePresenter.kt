/*
 * Injectable presenter for the about contract, with no behaviour beyond BasePresenter.
 */
package com.solnerex.me.ui.activity.aboutMe

import com.solnerex.baselibrary.mvp.presenter.BasePresenter
import javax.inject.Inject

class AboutMePresenter @Inject constructor() : BasePresenter<AboutMeContract.View>(), AboutMeContract.Presenter
