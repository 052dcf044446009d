/*
 * Like BaseFunc but discards the data: code 100 emits true. Other codes or a null response emit a
 * BaseException with the fallback code 111 and an empty message.
 */
package com.solnerex.baselibrary.rx

import com.solnerex.baselibrary.data.BaseResp

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class BaseFuncBoolean<T> : Function<BaseResp<out T>, Observable<Boolean>> {
    override fun apply(t: BaseResp<out T>?): Observable<Boolean> {
        return if (t != null && t.code == 100) {
            Observable.just(true)
        } else Observable.error(BaseException(t?.code ?: 111, t?.errorMsg ?: ""))
    }
}
