/*
 * Presenter for the type screen, created through injection, with a DynamicService field that the
 * injector fills.
 */
package com.solnerex.dynamic.ui.fragment.type

import com.solnerex.baselibrary.mvp.presenter.BasePresenter
import com.solnerex.dynamic.service.DynamicService
import javax.inject.Inject

class TypePresenter @Inject constructor():BasePresenter<TypeContract.View>(), TypeContract.Presenter {

    @Inject
    lateinit var dynamicService: DynamicService

}
