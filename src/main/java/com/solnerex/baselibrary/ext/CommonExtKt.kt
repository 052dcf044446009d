/*
 * Collects Android helper extensions: an RxJava pipeline, click guards, image loading, visibility,
 * activity launching, unit and color conversions, and a reflective deep copy. The excute extension
 * maps every error through FactoryException, subscribes on the io scheduler, delivers on the main
 * thread and binds the subscription to a lifecycle. Click guarding rests on one module-level
 * lastClickTime, so every view that uses the guarded onClick shares the same 500 ms window. The
 * public deepCopy seeds a map from originals to copies, then the private deepCopy and
 * getValueFromCopiedCollection call each other recursively through that one map.
 */
package com.solnerex.baselibrary.ext

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.bumptech.glide.request.RequestListener
import com.kennyc.view.MultiStateView
import com.luck.picture.lib.entity.LocalMedia
import com.trello.rxlifecycle4.LifecycleProvider
import com.solnerex.baselibrary.R
import com.solnerex.baselibrary.data.BaseResp
import com.solnerex.baselibrary.exception.FactoryException
import com.solnerex.baselibrary.rx.BaseFunc
import com.solnerex.baselibrary.rx.BaseFuncBoolean
import com.solnerex.baselibrary.rx.BaseSubscriber
import com.solnerex.baselibrary.util.DateUtils
import com.solnerex.baselibrary.util.DoubleClick
import com.solnerex.baselibrary.util.GlideLoadUtils
import com.solnerex.baselibrary.util.Internals
import com.solnerex.baselibrary.util.OnDoubleClickListener
import com.solnerex.baselibrary.widget.DefaultTextWatcher
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import java.time.DayOfWeek
import java.time.temporal.WeekFields
import java.util.Date
import java.util.Locale
import java.util.UUID
import kotlin.jvm.javaPrimitiveType
import kotlin.math.max
import kotlin.math.min
import kotlin.reflect.KClass
import kotlin.reflect.full.createInstance
import kotlin.reflect.full.memberProperties
import kotlin.reflect.jvm.javaField

/**
 * 两次点击的最小间隔，单位毫秒
 */
private const val MIN_CLICK_DELAY_TIME = 500
/**
 * Shared by every caller of isFastClick and rewritten on each call, including calls that are
 * rejected.
 */
private var lastClickTime: Long = 0
/**
 * onErrorResumeNext comes first, so upstream errors reach the subscriber as
 * FactoryException.analysisExcetpion results. bindToLifecycle is applied after observeOn, so the
 * whole chain is disposed at the lifecycle event chosen by the provider.
 */
fun <T> Observable<T>.excute(
    subscriber: BaseSubscriber<T>,
    lifecycleProvider: LifecycleProvider<*>
): Unit =

        onErrorResumeNext(Function { t: Throwable -> Observable.error(FactoryException.analysisExcetpion(t)) })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(lifecycleProvider.bindToLifecycle())
            .subscribe(subscriber)

/**
 * Each BaseResp is flatMapped through BaseFunc into an Observable of its payload type T.
 */
fun <T> Observable<BaseResp<T>>.convert(): Observable<T> = flatMap(BaseFunc())

/**
 * Same as convert, but BaseFuncBoolean turns each response into a Boolean stream.
 */
fun <T> Observable<BaseResp<T>>.convertBoolean(): Observable<Boolean> = flatMap(
    BaseFuncBoolean()
)

/**
 * Returns the receiver so further view calls can be chained.
 */
fun View.onClick(listener: View.OnClickListener): View {
    this.setOnClickListener(listener)
    return this
}


/**
 * 获取APP的元数据值,请在application标签下添加
 * <meta-data android:name="CHANNEL_ID" android:value="XXX" />
 * @param key 元数据key值
 * @param ctx ctx 上下文
 */
fun getAppMetaData(ctx: Context?, key: String): String {
    // The fallback "app" is returned when ctx is null, key is empty, the package lookup fails, or
    // the application has no meta-data bundle.
    var result = "app"
    if (ctx == null || TextUtils.isEmpty(key)) {
        return result
    }
    try {
        val packageManager: PackageManager? = ctx.getPackageManager()
        if (packageManager != null) {
            val applicationInfo: ApplicationInfo = packageManager.getApplicationInfo(
                ctx.getPackageName(),
                PackageManager.GET_META_DATA
            )
            if (applicationInfo.metaData != null) {
                // If the bundle lacks the key, getString gives null and Kotlin's toString on null
                // yields the text "null", not the fallback.
                result = applicationInfo.metaData.getString(key).toString()
            }
        }
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
    }
    return result
}

fun packageCode(context: Context): Int {
    return context.packageManager.getPackageInfo(context.packageName, 0).versionCode
}

fun packageVersionName(context: Context): String {
    return context.packageManager.getPackageInfo(context.packageName, 0).versionName
}


/**
 * Runs method only when isFastClick allows it. The timestamp is global, so tapping view A and then
 * view B within 500 ms drops the click on B.
 */
fun View.onClick(method: () -> Unit) = apply {
    setOnClickListener { if (isFastClick()) method() }
}

/**
 * Only OnDoubleClick runs method; OnSingleClick does nothing.
 */
fun View.onDoubleClick(method: () -> Unit) = apply {
    DoubleClick.registerDoubleClickListener(this, object : OnDoubleClickListener {
        override fun OnDoubleClick(v: View?) {
            method()
        }

        override fun OnSingleClick(v: View?) {

        }

    })
}

/**
 * The enabled state is recomputed from method on every text change of et. It is not set until the
 * first change, so the caller must set the starting state.
 */
fun Button.enable(et: EditText, method: () -> Boolean) {
    et.addTextChangedListener(object : DefaultTextWatcher() {
        override fun onTextChanged(
            s: CharSequence, start: Int, before: Int,
            count: Int
        ) {
            isEnabled = method()
        }
    })
}

fun Button.cancelEnableListner(et: EditText) {
    // Only forces the button on; a watcher added by enable stays attached and sets isEnabled again
    // on the next text change.
    isEnabled = true
}

/**
 * 完全深拷贝kotlin对象
 */
fun <T : Any> T.deepCopy(): T {
    // Lookups in this map use equals and hashCode, so two distinct originals that are equal share
    // one copy.
    val coppiedObjectsMap = mutableMapOf<Any, Any>()
    // With the map still empty, this call takes the lazy branch: beans and maps get a throwaway
    // createInstance() entry, while primitives, wrappers, arrays and collections add nothing. The
    // private deepCopy then does the real work.
    this.getValueFromCopiedCollection(coppiedObjectsMap)
    return this.deepCopy(coppiedObjectsMap)
}

/**
 * 深拷贝kotlin对象
 */
private fun <T : Any> T.deepCopy(coppiedObjectsMap: MutableMap<Any, Any>): T {
    val clazz: Class<T> = this.javaClass  // 获得该实例的Java类型
    val kClazz: KClass<out Any> =
        this::class  // 获得该实例的Kotlin类型

    return when {
        // 基本数据类型或包装类型直接返回
        clazz.isPrimitive || kClazz.javaPrimitiveType != null || this is Enum<*> -> this
        this is String -> {
            val result = this.toCharArray().concatToString()
            coppiedObjectsMap[this] = result
            result as T
        }

        //非基本型中的数组类型
        this is Array<*> -> {
            //复制对象
            class objectCopy {
                fun <T> copy(array: Array<out T>): Array<T> {
                    val mlist: MutableList<T> = mutableListOf()
                    array.forEach {
                        mlist.add(if (it == null) it else it.getValueFromCopiedCollection(coppiedObjectsMap))
                    }
                    // Cloning keeps the array's runtime component type. Because the list has the
                    // same size, toArray writes the copied elements into that clone instead of
                    // allocating a new array.
                    val result = array.clone() as Array<T>
                    (mlist as java.util.Collection<T>).toArray(result)
                    return result
                }
            }

            objectCopy().copy(this as Array<out T>).apply {
                coppiedObjectsMap[this@deepCopy] = this
            } as T
        }
        //非基本类型的集合类型
        this is List<*> -> {
            //复制对象
            class listCopy {
                fun <T> copy(list: List<T>): List<T> {
                    // map always returns a new read-only list, so a copied list loses its original
                    // concrete class and its mutability.
                    return list.map {
                        if (it == null) it else it.getValueFromCopiedCollection(coppiedObjectsMap)
                    }
                }
            }

            (listCopy().copy(this as List<T>)).apply {
                coppiedObjectsMap[this@deepCopy] = this
            } as T
        }
        //非基本类型的Map类型
        this is Map<*, *> -> {
            //复制对象
            class mapCopy {
                fun <K, V> copy(map: Map<K, V>): MutableMap<K, V> {
                    val mutableMap = mutableMapOf<K, V>()
                    map.forEach { (key: K, value: V) ->
                        val kTemp = key?.getValueFromCopiedCollection(coppiedObjectsMap)
                        val vTemp = value?.getValueFromCopiedCollection(coppiedObjectsMap)
                        if (kTemp == null) {
                            if (vTemp == null) {
                                mutableMap[key] = value
                            } else {
                                mutableMap[key] = vTemp
                            }
                        } else {
                            if (vTemp == null) {
                                mutableMap[kTemp] = value
                            } else {
                                mutableMap[kTemp] = vTemp
                            }
                        }
                    }
                    return mutableMap
                }
            }

            (mapCopy().copy(this as Map<*, *>)).apply {
                coppiedObjectsMap[this@deepCopy] = this
            } as T
        }
        //非基本类型的Set类型
        this is Set<*> -> {
            //复制对象
            class setCopy {
                /**
                 * Copies into a LinkedHashSet, which keeps the iteration order of the source.
                 */
                fun <T> copy(set: Set<T>): Set<T> {
                    val mSet = mutableSetOf<T>()
                    set.forEach {
                        mSet.add(if (it == null) it else it.getValueFromCopiedCollection(coppiedObjectsMap))
                    }
                    return mSet
                }
            }

            (setCopy().copy(this as Set<T>)).apply {
                coppiedObjectsMap[this@deepCopy] = this
            } as T
        }
        // Dates are rebuilt from their millisecond time and are not recorded in the map, so each
        // reference to a Date gets its own copy.
        this is Date -> {
            Date(this.time) as T
        }

        //如果是其他情况就是Bean类型
        else -> {
            // Prints the class name once for every bean that is copied.
            println("deepCopy, class name: ${kClazz.simpleName}")
            //从Kotlin的属性中获取所有成员属性
            val propList = kClazz.memberProperties
            // Needs an accessible no-argument Java constructor. Fields are filled only after
            // creation, and the copy is recorded before its fields are copied.
            val newInstanceField = clazz.newInstance()  // 新建一个该类型的实例
            // The empty copy is recorded before its fields are filled, so a field that points back
            // to this object resolves to the new instance instead of recursing again.
            coppiedObjectsMap[this@deepCopy] = newInstanceField
            propList.forEach {
                // Properties without a backing Java field get null from javaField and are skipped.
                // isAccessible lets private and read-only fields be read and written.
                it.javaField?.apply {
                    isAccessible = true
                    val value = this.get(this@deepCopy)
                    val propClazz = this.type  // 获得该属性的Java类型
                    //非空的属性值交给getValueFromCopiedCollection复制
                    if (value == null) {
                        this.set(newInstanceField, value)  // 强制对其的赋值
                    } else {
                        this.set(
                            newInstanceField,
                            value.getValueFromCopiedCollection(coppiedObjectsMap)
                        )
                    }
                }
            }
            newInstanceField.apply {
                coppiedObjectsMap[this@deepCopy] = this
            }
        }
    }
}

//获取对应的值，已复制过的直接取出，否则创建副本并记录
private fun <T : Any> T.getValueFromCopiedCollection(coppiedObjectsMap: MutableMap<Any, Any>): T {
    // An already copied original returns its copy at once. This shares copies between references
    // and ends cycles that pass through beans.
    if (coppiedObjectsMap.containsKey(this)) {
        return coppiedObjectsMap[this] as T
    }
    //基本类型、包装类型、数组和集合不直接创建实例
    val newCopiedNormal: Any? by lazy {
        when {
            (this.javaClass.isPrimitive || this::class.javaPrimitiveType != null || this.javaClass.isArray || this is Collection<*>) -> {
                null
            }

            else -> {
                this::class.createInstance()
            }
        }
    }
    var new = let {
        when {
            // An empty map means this is the seeding call from the public deepCopy, so only a
            // blank instance is created. In every later call the map holds entries and the value
            // is copied recursively.
            coppiedObjectsMap.isEmpty() -> newCopiedNormal
            else -> {
                this.deepCopy(coppiedObjectsMap)
            }
        }
    }
    var mResult: T = this
    new?.apply {
        coppiedObjectsMap[this@getValueFromCopiedCollection] = this
        mResult = this as T
    }
    return mResult
}


fun ImageView.loadUrl(url: String?) {
    // Null or empty URLs are passed to Glide as "", so the view shows R.drawable.error_pic.
    if (url.isNullOrEmpty()) {

        GlideLoadUtils.getInstance().glideLoad(this.context, "", this, R.drawable.error_pic)
    } else {
        GlideLoadUtils.getInstance().glideLoad(this.context, url, this, R.drawable.error_pic)
    }
}

fun ImageView.loadUrl(url: String?, error: Int) {
    if (url.isNullOrEmpty()) {
        GlideLoadUtils.getInstance().glideLoad(this.context, "", this, error)
    } else {
        GlideLoadUtils.getInstance().glideLoad(this.context, url, this, error)
    }
}


/**
 * The listener is passed to Glide only when url is non-empty. For a null or empty url it is never
 * passed on.
 */
fun ImageView.loadUrl(url: String?, callBack: RequestListener<Drawable>) {
    if (url.isNullOrEmpty()) {

        GlideLoadUtils.getInstance().glideLoad(this.context, "", this, R.drawable.error_pic)
    } else {
        GlideLoadUtils.getInstance()
            .glideLoad(this.context, url, this, R.drawable.error_pic, callBack)
    }
}

fun ImageView.loadUrl(mContext: Context, url: String) {
    if (url.isEmpty()) {

        GlideLoadUtils.getInstance().glideLoad(mContext, "", this, R.drawable.error_pic)
    } else {
        GlideLoadUtils.getInstance().glideLoad(mContext, url, this, R.drawable.error_pic)
    }
}

/**
 * Passes url through unchecked, with the Activity as the Glide context.
 */
fun ImageView.loadUrl(activity: Activity, url: String) {
    GlideLoadUtils.getInstance().glideLoad(activity, url, this, R.drawable.error_pic)
}

fun MultiStateView.startLoading() {
    viewState = MultiStateView.ViewState.LOADING
    // Needs a child with id loading_anim_view in the loading layout whose background is an
    // AnimationDrawable. Otherwise the !! or the cast throws.
    getView(MultiStateView.ViewState.LOADING)!!.findViewById<View>(R.id.loading_anim_view)
        .background.let {
            (it as AnimationDrawable).start()
        }
}

fun View.setVisible(visible: Boolean) {
    // GONE also removes the view from layout, while setInVisible below uses INVISIBLE and keeps
    // the view's space.
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.setInVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

fun View.getVisible(): Boolean = this.visibility == View.VISIBLE

/**
 * INVISIBLE and GONE both count as hidden, so a hidden view becomes VISIBLE and a visible one
 * becomes GONE.
 */
fun View.setOppositeVisible() = setVisible(!getVisible())

/**
 * The UUID minus its hyphens is 32 hex characters, so names look like Image/<date>/<32 hex>.png,
 * and two calls on the same date differ only in the UUID.
 */
fun getImageName(): String {
    //example Image/<date>/<uuid>.png
    return "Image/${DateUtils.getDate()}/${UUID.randomUUID().toString().trim().replace("-", "")}.png"
}

fun getImageName(isGif: Boolean): String {
    return "Image/${DateUtils.getDate()}/${UUID.randomUUID().toString().trim().replace("-", "")}${if (isGif) ".gif" else ".png"}"
}

fun getVideoName(): String {
    //example Video/<date>/<uuid>.mp4
    return "Video/${DateUtils.getDate()}/${UUID.randomUUID().toString().trim().replace("-", "")}.mp4"
}

/**
 * 距上次点击是否已超过最小间隔
 */
fun isFastClick(): Boolean {
    var flag = false
    val currentClickTime = System.currentTimeMillis()
    // Returns true when at least MIN_CLICK_DELAY_TIME has passed since the last call. Example:
    // calls at 0, 300 and 900 ms give true, false, true, because the time is stored even on
    // rejection and so the 300 ms call moves the window.
    if (currentClickTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
        flag = true
    }
    lastClickTime = currentClickTime
    return flag
}


/**
 *启动一个活动的简单方法
 */
inline fun <reified T : Activity> Context.startActivity() {
    this.startActivity(Intent(this, T::class.java))
}

/**
 * 带参数启动活动的方法
 */
inline fun <reified T : Activity> Context.startActivity(vararg params: Pair<String, Any?>) {
    Internals.internalStartActivity(this, T::class.java, params)
}

inline fun <reified T : Activity> Fragment.startActivity() {
    // activity!! throws if the fragment is not attached.
    this.startActivity(Intent(this.activity!!, T::class.java))
}

inline fun <reified T : Activity> Fragment.startActivity(vararg params: Pair<String, Any?>) {
    Internals.internalStartActivity(this.activity!!, T::class.java, params)
}

inline fun <reified T : Activity> Fragment.startActivity(
    bundle: Bundle,
    vararg params: Pair<String, Any?>
) {
    Internals.internalStartActivity(this.activity!!, T::class.java, params, bundle)
}

inline fun <reified T : Activity> Activity.startActivityForResult(
    requestCode: Int,
    vararg params: Pair<String, Any?>
) {
    Internals.internalStartActivityForResult(this, T::class.java, requestCode, params)
}

inline fun <reified T : Activity> Fragment.startActivityForResult(
    requestCode: Int,
    vararg params: Pair<String, Any?>
) {
    // Uses the fragment's own startActivityForResult, so the result is delivered to this
    // fragment's onActivityResult, not only to its activity.
    startActivityForResult(Internals.createIntent(this.activity!!, T::class.java, params), requestCode)
}

fun Context.toast(message: CharSequence) = Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
fun Fragment.toast(message: CharSequence) = Toast.makeText(activity!!, message, Toast.LENGTH_SHORT)
    .show()

fun getPicLocationUrl(media: LocalMedia): String {
    // The second test reduces to "not compressed". So a cut-only image gives cutPath, an untouched
    // image gives path, and any compressed image gives compressPath, even if it was also cut.
    return if (media.isCut && !media.isCompressed) {
        media.cutPath // 裁剪过
    } else if (!media.isCompressed && (!media.isCut || !media.isCompressed)) {
        media.path // 原图
    } else {
        media.compressPath//压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
    }
}

//拼接一个uuid
fun get32UUID(): String {
    val uuid = UUID
        .randomUUID()
        .toString()
        .split("-")
        .toTypedArray();

    // Joining the five hyphen-separated groups yields 32 hex characters.
    return uuid[0] + uuid[1] + uuid[2] + uuid[3] + uuid[4];
}

/**
 *设置窗口透明度的简单方法
 * @param bgcolor 窗口的透明度
 */
fun darkBackground(activity: Activity, bgcolor: Float) {
    val lp: WindowManager.LayoutParams = activity.window.attributes
    // The window alpha runs from 0 (transparent) to 1 (opaque). FLAG_DIM_BEHIND is added, and
    // attributes is assigned back so the window applies the change.
    lp.alpha = bgcolor
    activity.window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    activity.window.attributes = lp
}

/**
 * Same math as dp2Px: 16 at density 2.0 gives 32f pixels. The system Resources are used, so the
 * density is that of the whole display.
 */
fun Int.toDp(): Float = this * Resources.getSystem().displayMetrics.density

/**
 * 扩展函数 dp单位转像素
 */
fun Int.dp2Px(): Float {
    val scale = Resources.getSystem().displayMetrics.density
    return this * scale
}

/**
 * scaledDensity includes the user's font scale, so sp results grow with the system font size.
 */
fun Int.toSp(): Float = this * Resources.getSystem().displayMetrics.scaledDensity

fun ViewGroup.inflate(layoutRes: Int, attachToRoot: Boolean = false): View {
    // With attachToRoot false the inflated view is returned, and the parent is used only for its
    // layout params. With true, LayoutInflater returns the parent instead.
    return context.layoutInflater.inflate(layoutRes, this, attachToRoot)
}

val Context.layoutInflater: LayoutInflater
    get() = LayoutInflater.from(this)

val Context.inputMethodManager: InputMethodManager
    get() = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

fun Boolean?.orFalse(): Boolean {
    // Null counts as false.
    return this ?: false
}

fun Context.getDrawableCompat(i: Int): Drawable? {
    return ContextCompat.getDrawable(this, i)
}


fun Context.getColorCompat(@ColorRes color: Int): Int {
    return ContextCompat.getColor(this, color)
}

fun TextView.setTextColorRes(@ColorRes color: Int) {
    setTextColor(context.getColorCompat(color))
}

fun View.setBackgroundColorRes(@ColorRes color: Int) {
    setBackgroundColor(context.getColorCompat(color))
}

fun ImageView.setImageTintColorRes(@ColorRes color: Int) {
    imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, color));
}

fun getColorWithAlpha(alpha: Float, baseColor: Int): Int {
    // Alpha is clamped to 0..255 and moved into the top byte. Example: alpha 0.5 gives 127 (0x7F),
    // so base 0xFFFF0000 becomes 0x7FFF0000.
    val a = min(255, max(0, (alpha * 255).toInt())) shl 24
    val rgb = 0x00ffffff and baseColor
    // The alpha bits and the RGB bits do not overlap, so adding them gives the same result as OR.
    return a + rgb
}

fun daysOfWeekFromLocale(): Array<DayOfWeek> {
    val firstDayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek
    val daysOfWeek = DayOfWeek.values()
    // Order `daysOfWeek` array so that firstDayOfWeek is at index 0.
    // Only necessary if firstDayOfWeek is not DayOfWeek.MONDAY which has ordinal 0.
    if (firstDayOfWeek != DayOfWeek.MONDAY) {
        // Example: with SUNDAY (ordinal 6) first, rhs is [SUNDAY] and lhs is MONDAY..SATURDAY,
        // giving SUNDAY through SATURDAY.
        val rhs = daysOfWeek.sliceArray(firstDayOfWeek.ordinal..daysOfWeek.indices.last)
        val lhs = daysOfWeek.sliceArray(0 until firstDayOfWeek.ordinal)
        return rhs + lhs
    }
    return daysOfWeek
}

/**
 * 动态代码设置圆角
 * setCornerRadii(new float[] { 8, 8, 8, 8, 0, 0, 0, 0});
 * 这组float数组的参数分别表示左上，右上，右下，左下
 *
 */
fun GradientDrawable.setCornerRadius(
    topLeft: Float = 0f,
    topRight: Float = 0f,
    bottomRight: Float = 0f,
    bottomLeft: Float = 0f
) {
    // cornerRadii needs eight values, an x and a y radius per corner. Each corner gets the same
    // value twice, so every corner is a circular arc, and omitted corners stay square at 0.
    this.cornerRadii = floatArrayOf(
        topLeft,
        topLeft,
        topRight,
        topRight, bottomRight, bottomRight, bottomLeft, bottomLeft
    )
}
