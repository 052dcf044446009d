/*
 * Base for fragments built on RxFragment. Subclasses supply the binding and initView. A fragment
 * that implements EventBusSubscriber is registered on the default EventBus once its view exists,
 * and stays registered until onDestroy.
 */
package com.solnerex.baselibrary.mvp.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.trello.rxlifecycle4.components.support.RxFragment
import com.solnerex.baselibrary.eventbus.EventBusSubscriber
import org.greenrobot.eventbus.EventBus

/**
 * Fragment基类：ViewBinding，initView，EventBusSubscriber自动注册
 */
abstract class BaseFragment<VB : ViewBinding> : RxFragment() {
    lateinit var mBinding: VB

    abstract fun getBinding(inflater: LayoutInflater, container: ViewGroup?): VB
    abstract fun initView()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is replaced each time the view is recreated, so mBinding always refers to
        // the latest view.
        mBinding = getBinding(inflater, container)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The isRegistered check stops a recreated view, such as one returning from the back
        // stack, from registering again, which EventBus would reject with an exception.
        if (this is EventBusSubscriber && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        initView()
    }

    override fun onDestroy() {
        // Registration outlasts onDestroyView and ends only here, in step with the fragment rather
        // than its view.
        if (this is EventBusSubscriber && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }
}
