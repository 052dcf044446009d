/*
 * Base for MVP activities. Before the parent onCreate runs, it builds the activity's Dagger
 * component, lets the subclass inject its presenter, creates the loading dialog and has ARouter
 * fill routed fields. Loading, hiding and error display go to that dialog and to a toast, and the
 * presenter is detached on destroy.
 */
package com.solnerex.baselibrary.mvp.view.activity

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.solnerex.baselibrary.core.BaseApplication
import com.solnerex.baselibrary.di.component.ActivityComponent
import com.solnerex.baselibrary.di.component.DaggerActivityComponent
import com.solnerex.baselibrary.di.module.ActivityModule
import com.solnerex.baselibrary.di.module.LifecycleProviderModule
import com.solnerex.baselibrary.ext.toast
import com.solnerex.baselibrary.mvp.IBaseView
import com.solnerex.baselibrary.mvp.presenter.BasePresenter
import com.solnerex.baselibrary.widget.ProgressLoading
import javax.inject.Inject

/**
 * 带Presenter注入的MVP Activity基类：注入在BaseActivity的初始化流程之前完成
 */
abstract class BaseMvpActivity<VB : ViewBinding, P : BasePresenter<*>> : BaseActivity<VB>(), IBaseView {

    @Inject
    lateinit var mPresenter: P
    lateinit var mActivityComponent: ActivityComponent
    lateinit var mLoadingDialog: ProgressLoading

    override fun onCreate(savedInstanceState: Bundle?) {
        // The component must exist before performInject, which subclasses implement by injecting
        // through mActivityComponent. Both run before super.onCreate, so mPresenter is set by the
        // time the parent's setup runs.
        initActivityInjection()
        performInject()
        mLoadingDialog = ProgressLoading.create(this)
        // Fills this activity's ARouter-injected fields from the launch extras before
        // super.onCreate, so subclass setup can read them.
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)
    }

    fun initActivityInjection() {
        mActivityComponent = DaggerActivityComponent.builder()
            .appComponent(BaseApplication.appComponent)
            .activityModule(ActivityModule(this))
            .lifecycleProviderModule(LifecycleProviderModule(this))
            .build()
    }

    /**
     * Dagger进行依赖注入
     */
    abstract fun performInject()

    /**
     * Empty because mPresenter is already set by injection in onCreate.
     */
    override fun initMvp() {
    }

    override fun showLoading() {
        mLoadingDialog.showLoading()
    }

    override fun hideLoading() {
        mLoadingDialog.hideLoading()
    }

    override fun onError(text: String) {
        toast(text)
    }

    override fun onDestroy() {
        // Detaches the presenter before super.onDestroy. This throws if performInject never set
        // mPresenter, since the field is lateinit.
        mPresenter.onDetach()
        super.onDestroy()
    }
}
