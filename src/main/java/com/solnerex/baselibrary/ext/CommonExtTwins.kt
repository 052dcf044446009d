/*
 * Top-level forms of extension functions defined elsewhere in the package. Callers pass the
 * receiver as the first argument, and each function only forwards to its extension counterpart.
 */
package com.solnerex.baselibrary.ext

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import com.luck.picture.lib.entity.LocalMedia
import com.trello.rxlifecycle4.LifecycleProvider
import com.solnerex.baselibrary.rx.BaseSubscriber
import io.reactivex.rxjava3.core.Observable

/*
 * The other call forms of the functions in CommonExtKt.kt, as the callers use them.
 */
fun <T> excute(observable: Observable<T>, subscriber: BaseSubscriber<T>, lifecycleProvider: LifecycleProvider<*>) =
    observable.excute(subscriber, lifecycleProvider)

fun toast(context: Context, message: CharSequence) = context.toast(message)

fun Context.getAppMetaData(key: String): String = getAppMetaData(this, key)

fun setTextColorRes(textView: TextView, @ColorRes color: Int) = textView.setTextColorRes(color)

fun setVisible(view: View, visible: Boolean) = view.setVisible(visible)

fun loadUrl(imageView: ImageView, url: String?) = imageView.loadUrl(url)

fun toDp(value: Int): Float = value.toDp()

fun toSp(value: Int): Float = value.toSp()

fun dp2Px(value: Int): Float = value.dp2Px()

/**
 * The JvmName is needed because this extension function and the property getter below would
 * otherwise both compile to getPicLocationUrl(LocalMedia) in this file's class and clash.
 */
@JvmName("picLocationUrlOf")
fun LocalMedia.getPicLocationUrl(): String = getPicLocationUrl(this)

/**
 * Its getter gets its own JVM name as well, so the function above and this property can coexist
 * while both forward to the same one-argument function.
 */
val LocalMedia.picLocationUrl: String
    @JvmName("picLocationUrlProperty") get() = getPicLocationUrl(this)
