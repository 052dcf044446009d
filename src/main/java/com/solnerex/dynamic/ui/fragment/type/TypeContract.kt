/*
 * Declares the view and presenter pair for the dynamic type screen.
 */
package com.solnerex.dynamic.ui.fragment.type

import com.solnerex.baselibrary.mvp.IBasePresenter
import com.solnerex.baselibrary.mvp.IBaseView

interface TypeContract {

    interface View : IBaseView

    interface Presenter : IBasePresenter<View>
}
