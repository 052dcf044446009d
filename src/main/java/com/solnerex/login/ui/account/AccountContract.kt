/*
 * View callbacks through which AccountPresenter delivers the bound-account list and each bind or
 * unbind outcome.
 */
package com.solnerex.login.ui.account

import com.solnerex.baselibrary.mvp.IBasePresenter
import com.solnerex.baselibrary.mvp.IBaseView
import com.solnerex.login.data.AccountBindBean

interface AccountContract {

    interface View : IBaseView {
        fun onAccountsResult(result: List<AccountBindBean>)

        fun onBindOrCancelResult(result: Boolean)

    }

    interface Presenter : IBasePresenter<View> {

    }
}
