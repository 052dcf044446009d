/*
 * Gives MVP fragments a Dagger FragmentComponent, an injected presenter, a loading dialog and
 * toast errors. Each onCreateView first builds the component from the application component plus
 * modules bound to this fragment, then calls the subclass's performInject, and only then lets the
 * base class create the view. The loading dialog is made on the first showLoading and reused after
 * that.
 */
package com.solnerex.baselibrary.mvp.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.viewbinding.ViewBinding

import com.solnerex.baselibrary.core.BaseApplication
import com.solnerex.baselibrary.di.component.DaggerFragmentComponent
import com.solnerex.baselibrary.di.component.FragmentComponent
import com.solnerex.baselibrary.di.module.FragmentModule
import com.solnerex.baselibrary.di.module.LifecycleProviderModule
import com.solnerex.baselibrary.ext.toast
import com.solnerex.baselibrary.mvp.IBaseView
import com.solnerex.baselibrary.mvp.presenter.BasePresenter
import com.solnerex.baselibrary.widget.ProgressLoading

import javax.inject.Inject

/**
 * 带Presenter注入的MVP Fragment基类
 */
abstract class BaseMvpFragment<VB :ViewBinding, P : BasePresenter<*>> : BaseFragment<VB>(), IBaseView {

    @Inject
    lateinit var mPresenter: P
    lateinit var mFragmentComponent: FragmentComponent
    private var mLoadingDialog: ProgressLoading? = null

    /**
     * Building the component and injecting come before super.onCreateView, so code run while the
     * base class builds the view can use mFragmentComponent. This repeats each time the view is
     * recreated, and each run replaces the component.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        initActivityInjection()
        performInject()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    fun initActivityInjection() {
        mFragmentComponent = DaggerFragmentComponent.builder()
                .appComponent(BaseApplication.appComponent)
                .fragmentModule(FragmentModule(this))
            .lifecycleProviderModule(LifecycleProviderModule(this))
            .build()
    }

    /**
     * Dagger进行依赖注入
     */
    abstract fun performInject()

    /**
     * The dialog is created from the current context on the first call only, and later calls reuse
     * it.
     */
    override fun showLoading() {
        if (mLoadingDialog == null) {
            mLoadingDialog = ProgressLoading.create(context)
        }
        mLoadingDialog!!.showLoading()
    }

    /**
     * Does nothing if showLoading was never called, and isShowing then returns false.
     */
    override fun hideLoading() {
        mLoadingDialog?.hideLoading()
    }

    fun isShowing(): Boolean {
        return mLoadingDialog?.isShowing ?: false
    }

    override fun onError(text: String) {
        toast(text)
    }

    //记录最后一次刷新的时间
    private var lastRefreshTime = 0L

    /**
     * 隐藏键盘
     */
    fun hideKeyboard(view: View) {
        val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(view.windowToken, 0)
    }

}
