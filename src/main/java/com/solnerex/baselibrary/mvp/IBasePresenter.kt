/*
 * Presenter contract that takes a typed view on attach and drops it on detach.
 */
package com.solnerex.baselibrary.mvp

interface IBasePresenter<V : IBaseView> {
    fun onAttach(view: V)
    fun onDetach()
}
