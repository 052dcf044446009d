/*
 * View contract a presenter calls to toggle loading and report error text.
 */
package com.solnerex.baselibrary.mvp

interface IBaseView {
    fun showLoading()
    fun hideLoading()
    fun onError(text: String)
}
