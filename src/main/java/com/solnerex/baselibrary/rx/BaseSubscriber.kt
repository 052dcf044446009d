/*
 * An Observer that links a request to the view's loading indicator and error display. onSubscribe
 * schedules showLoading on the main thread after a delay. isFinish, which onNext, onComplete or
 * onError set, prevents the indicator from showing if the request ends first. Every error hides
 * the indicator and is passed to baseView.onError.
 */
package com.solnerex.baselibrary.rx

import android.os.Handler
import android.os.Looper
import android.util.Log

import com.alibaba.android.arouter.launcher.ARouter
import com.solnerex.baselibrary.exception.ApiException
import com.solnerex.baselibrary.mvp.IBaseView

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

/**
 * @Description: 基类网络请求Subscriber
 */
open class BaseSubscriber<T>(val baseView: IBaseView) : Observer<T> {

    private var isFinish = false

    override fun onSubscribe(d: Disposable) {
        // Requests that finish within 500 ms never show the indicator, because the delayed check
        // sees isFinish already set.
        Handler(Looper.getMainLooper()).postDelayed({
            if (!isFinish) baseView.showLoading()
        }, 500)
    }

    override fun onNext(t: T) {
        isFinish = true
    }

    override fun onComplete() {
        isFinish = true
        baseView.hideLoading()
    }

    override fun onError(e: Throwable) {
        isFinish = true
        baseView.hideLoading()
        Log.e("error", e.toString())
        when {
            e is ApiException -> {
                baseView.onError(e.displayMessage)
                when (e.code) {
                    // For these ApiException codes, the login route is opened after the message is
                    // shown.
                    601, 1001, 1002 -> {
                        // 跳转到登录
                        ARouter.getInstance().build("/loginCenter/login").navigation()
                    }
                }
            }
            // Other errors are logged and also passed to the view.
            else -> {
                Log.e("Error", e.message ?: "Error")
                baseView.onError(e.message ?: e.toString())
            }
        }
    }

}
