/*
 * Base for presenters. Dagger fills the lifecycle provider and context fields, and the owning view
 * attaches itself through onAttach. view is lateinit, so reading it before onAttach throws.
 */
package com.solnerex.baselibrary.mvp.presenter

import android.content.Context
import com.trello.rxlifecycle4.LifecycleProvider
import com.solnerex.baselibrary.ext.toast
import com.solnerex.baselibrary.mvp.IBasePresenter
import com.solnerex.baselibrary.mvp.IBaseView
import com.solnerex.baselibrary.util.NetWorkUtils
import javax.inject.Inject

/**
 * Presenter基类：注入生命周期与上下文，持有View
 */
open class BasePresenter<V : IBaseView> : IBasePresenter<V> {

    @Inject
    lateinit var mLifecycleProvider: LifecycleProvider<*>

    @Inject
    lateinit var mContext: Context

    /**
     * The getter is renamed to view(), so it doesn't collide on the JVM with the explicit
     * getView() below.
     */
    @get:JvmName("view")
    lateinit var view: V

    fun getView(): V = view

    override fun onAttach(view: V) {
        this.view = view
    }

    /**
     * Does nothing by default; view keeps its last value after detach.
     */
    override fun onDetach() {
    }

    /** 网络是否可用 */
    fun checkNetWork(): Boolean = NetWorkUtils.isNetWorkAvailable(mContext)

    /** 网络是否可用，不可用时提示 */
    fun checkNetWorkShow(): Boolean = checkNetWork().also { if (!it) mContext.toast("网络不可用，请检查网络") }
}
