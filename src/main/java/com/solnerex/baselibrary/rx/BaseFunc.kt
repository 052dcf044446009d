/*
 * Unwraps a response: code 100 emits its data. Any other code, or a null response, emits a
 * BaseException that falls back to code 111 and an empty message.
 */
package com.solnerex.baselibrary.rx

import com.solnerex.baselibrary.data.BaseResp

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class BaseFunc<T> : Function<BaseResp<out T>, Observable<T>> {
    override fun apply(t: BaseResp<out T>?): Observable<T> {
        return if (t != null && t.code == 100) {
            Observable.just(t.data)
        } else Observable.error(BaseException(t?.code ?: 111, t?.errorMsg ?: ""))
    }
}
