/*
 * Gathers stateless helpers for the provider layer, grouped roughly as login state, routing, text
 * and number formatting, mapping codes to string or drawable resources, video cache file paths,
 * sharing and saving images. Login checks read the default MMKV store, so they see whatever token
 * other code last wrote under "token". Navigation goes through ARouter paths, and the login and
 * web routes are repeated as literals. Most resource lookups go through getResString, which uses
 * the application instance rather than a caller's Context. The video helpers derive one cache file
 * per URL, and the checks and deletes rely on that same path rule.
 */
package com.solnerex.provider.common

import android.app.AppOpsManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.media.Ringtone
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import com.alibaba.android.arouter.launcher.ARouter
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.tencent.mmkv.MMKV
import com.solnerex.baselibrary.core.BaseApplication
import com.solnerex.baselibrary.downlaod.FileSDCardUtil
import com.solnerex.baselibrary.ext.toast
import com.solnerex.baselibrary.util.PictureStorageUtils
import com.solnerex.provider.R

import java.io.File
import java.text.DecimalFormat
import java.util.Locale
import java.util.regex.Pattern

/**
 * 是否登陆状态
 */
fun isLogined(): Boolean {
    // A token that is absent or empty both count as logged out, so clearing the token to "" logs
    // the user out as fully as removing the key.
    val token = MMKV.defaultMMKV().decodeString("token")
    return !token.isNullOrEmpty()
}

/**
 * 是否是新用户
 */
fun isNewUser(): Boolean {
    // If "isNew" was never written, this returns MMKV's default for a missing bool, which is
    // false.
    return MMKV.defaultMMKV().decodeBool("isNew")
}

/**
 * 获取用户token
 */
fun getToken(): String {
    return MMKV.defaultMMKV().decodeString("token") ?: ""
}

/**
 * Being inline, the lambda's body is copied into the caller, so a bare return inside it returns
 * from the calling function. When the user is logged out the action is dropped rather than queued,
 * and the login screen opens instead.
 */
inline fun afterLogin(method: () -> Unit) {
    if (isLogined()) {
        method.invoke()
    } else {
        ARouter.getInstance().build("/loginCenter/login").navigation()
    }
}

fun goToLogin() {
    ARouter.getInstance().build("/loginCenter/login").navigation()
}

/**
 * 获得地址
 */
fun getAddress(city: String?, county: String?): String {
    // If either part is null or empty, the fallback text is returned. A city given alone does not
    // appear.
    if (city.isNullOrEmpty() || county.isNullOrEmpty()) {
        return "未知"
    } else {
        return "$city,$county"
    }
}

/**
 * 获得地址
 */
fun getAddress(
    province: String?,
    city: String?,
    county: String?,
    split: String
): String {
    // Null and empty parts are skipped, so separators never double up. For example ("A", null,
    // "C", "-") gives "A-C", and all three empty gives the same fallback text as the two-part
    // overload.
    val tempList = mutableListOf<String>()
    listOf(
        province,
        city,
        county
    ).forEach {
        if (!it.isNullOrEmpty()) tempList.add(it)
    }
    var address = ""
    if (tempList.size > 0) {
        for (i in tempList.indices) {
            address += if (i == tempList.size - 1) {
                tempList[i]
            } else {
                tempList[i] + split
            }
        }
    } else {
        address = "未知"
    }
    return address
}

/**
 * TextView渐变颜色
 */
fun setTextViewStyles(text: TextView) {
    // Runs top to bottom over one text-size height. Lines below the first are painted in the end
    // colour because of CLAMP. The shader is sized once, so it must be set again after the text
    // size changes.
    val shader = LinearGradient(
        0f,
        0f,
        0f,
        text.paint.textSize,
        Color.parseColor("#FD5100"),
        Color.parseColor("#FEAC1B"),
        Shader.TileMode.CLAMP
    )
    text.paint.shader = shader
    // Changing the paint does not redraw the view by itself, so invalidate is needed for the
    // gradient to show.
    text.invalidate()
}

/**
 * 通过反射检查AppOps权限是否允许
 */
fun checkOpPermission(context: Context, op: Int? = 11021): Boolean {
    // checkOpNoThrow is looked up by reflection with an (int, int, String) signature and called
    // with this app's uid and package. Any lookup or invoke failure is caught and leaves the
    // result false, and only a returned MODE_ALLOWED gives true.
    var result = false
    try {
        val manager = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        val clazz: Class<out AppOpsManager> = manager.javaClass
        val method = clazz.getMethod(
            "checkOpNoThrow",
            Integer.TYPE,
            Integer.TYPE,
            String::class.java
        )
        val id = android.os.Process.myUid()
        val `object` = method.invoke(manager, op, id, context.packageName)
        result = `object` is Int && `object` == AppOpsManager.MODE_ALLOWED
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
    }
    return result
}

/**
 * h5 协议
 */
fun startH5Protocol(title: String, url: String) {
    ARouter.getInstance().build("/app/web")
        .withString(ProviderConstant.WEB_URL, url)
        .withString(ProviderConstant.WEB_TITLE, title)
        .navigation()
}

/**
 * 搜索
 */
inline fun matcherSearchText(
    color: Int,
    text: String,
    keyword: String
): SpannableString {
    // Both the keyword and the text are lowercased with the default locale, so matching ignores
    // case. The spans are placed on the original-case text at the offsets found in the lowercased
    // copy.
    val kWord = keyword.lowercase(Locale.getDefault())
    val spannableString = SpannableString(text)
    // 关键字按普通文本匹配
    val pattern = Pattern.compile(Pattern.quote(kWord))
    val matcher = pattern.matcher(SpannableString(text.lowercase(Locale.getDefault())))
    while (matcher.find()) {
        val start = matcher.start()
        val end = matcher.end()
        spannableString.setSpan(
            ForegroundColorSpan(color),
            start, end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    return spannableString
}

/**
 * 搜索
 */
inline fun matcherSearchText(
    color: Int,
    spannableString: SpannableString,
    keyword: String
): SpannableString {
    // Unlike the String overload, this one matches case-sensitively and adds spans to the passed
    // instance itself, returning that same object.
    val kWord = keyword
    // 关键字按普通文本匹配
    val pattern = Pattern.compile(Pattern.quote(kWord))
    val matcher = pattern.matcher(spannableString)
    while (matcher.find()) {
        val start = matcher.start()
        val end = matcher.end()
        spannableString.setSpan(
            ForegroundColorSpan(color),
            start, end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    return spannableString
}

/**
 * 复制文本到系统剪切板
 */
fun copyText(mContext: Context, text: String) {
    val cm: ClipboardManager = mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // 创建普通字符型ClipData
    val mClipData: ClipData? = ClipData.newPlainText("simple text", text)
    // 将ClipData内容放到系统剪贴板里。
    cm.setPrimaryClip(mClipData)
    toast(mContext, getResString(R.string.copy_success))
}

/**
 * 通知提示音
 */
fun playNotificationRing(context: Context) {
    val defaultSoundUri: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
    val r: Ringtone = RingtoneManager.getRingtone(context, defaultSoundUri)
    r.play()
}

/**
 * 高德地图错误
 */
inline fun aMapErrorInfo(error: Int): String {
    // Codes without their own case keep the generic message that includes the numeric code.
    var aMapInfo = "定位错误码：$error"
    when (error) {
        4 -> {
            aMapInfo = "请检查设备网络是否通畅，检查通过接口设置的网络访问超时时间，建议采用默认的30秒。"
        }

        7 -> {
            aMapInfo = "请仔细检查key绑定的sha1值与apk签名sha1值是否对应。"
        }

        12 -> {
            aMapInfo = "请在设备的设置中开启app的定位权限。"
        }

        18 -> {
            aMapInfo = "建议手机关闭飞行模式，并打开WIFI开关"
        }

        19 -> {
            aMapInfo = "建议手机插上sim卡，打开WIFI开关"
        }
    }
    return aMapInfo
}

/**
 * 获取以万为单位的格式
 */
fun getNumberShowFormat(num: Int): String {
    // Below 10000 the plain number is returned. Up to 10,000,000, a remainder under 1000 drops the
    // decimal, so 20500 gives "2W", while 12345 gives 1.2345 formatted "#.0", which is "1.2W".
    // From 10,000,000 upward integer division is used, so 15,000,000 gives "1500W". DecimalFormat
    // follows the default locale's decimal symbol.
    return if (num < 10000) {
        num.toString()
    } else if (num < 10000000) {
        if (num % 10000 < 1000) {
            "${num / 10000}W"
        } else {
            val numFormat = DecimalFormat("#.0")
            numFormat.format(num.toDouble() / 10000.toDouble()) + "W"
        }

    } else {
        "${num / 10000}W"
    }
}

/**
 * 设置vip图标
 */
fun setVipShow(mContext: Context, vipResources: Int, view: TextView, content: String, isVip: Boolean) {
    val imageVip = mContext.resources.getDrawable(vipResources)
    // setCompoundDrawables does not set bounds itself, so they are set here from the drawable's
    // minimum size or it would draw nothing. The fourth slot puts the icon below the text.
    imageVip.setBounds(0, 0, imageVip.minimumWidth, imageVip.minimumHeight)
    view.text = content
    if (isVip) {
        view.setCompoundDrawables(null, null, null, imageVip)
    } else {
        view.setCompoundDrawables(null, null, null, null)
    }
}

/**
 * 获取图表线条
 */
fun getChartLine(context: Context, data: ArrayList<Entry>): LineDataSet {
    // The data set gets a null label. Bezier smoothing, white hole-less circles and no highlight
    // lines give every chart built from it the same look.
    val set = LineDataSet(data, null)
    set.color = ContextCompat.getColor(context, R.color.line_green_chart)
    set.setCircleColor(Color.WHITE)
    set.setDrawCircleHole(false)
    set.lineWidth = 3f
    set.circleRadius = 3f
    set.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
    set.valueTextColor = Color.WHITE
    set.valueTextSize = 8f
    set.setDrawHighlightIndicators(false)
    return set
}

/**
 * 根据ID获取字符串
 */
fun getResString(res: Int): String {
    // No Context is needed, but BaseApplication.instance must already be set, and strings come
    // from the application's configuration.
    return BaseApplication.instance.resources.getString(res)
}

/**
 * 根据type获取IMC标题
 */
fun getBodyTitle(type: Int): String {
    // Types 1 to 5 map to their titles. Any other value, including 0 or negatives, falls to the
    // waist title, matching the "cm" default in getBodyUnit.
    return when (type) {
        1 -> getResString(R.string.body_height)
        2 -> getResString(R.string.body_weight)
        3 -> getResString(R.string.body_bmi)
        4 -> getResString(R.string.body_chest)
        5 -> getResString(R.string.body_hips)
        else -> getResString(R.string.body_waist)
    }
}

/**
 * 根据BMI获取结果
 */
fun getBMIResult(value: Float): String {
    // Each bound is inclusive, so 18.4 is thinnish, 18.5 normal, 24.0 overweight and 28.0 obese.
    return when {
        value <= 18.4 -> getResString(R.string.thinnish)
        value <= 23.9 -> getResString(R.string.normal)
        value <= 27.9 -> getResString(R.string.overweight)
        else -> getResString(R.string.obesity)
    }
}

/**
 * 获取男女字符
 */
fun getGenderStr(type: String): String {
    // Codes "0" and "1" line up with the index order of genderList.
    return when (type) {
        "0" -> getResString(R.string.man)
        "1" -> getResString(R.string.woman)
        else -> getResString(R.string.secret)
    }
}

fun getPurposeStr(type: String): String {
    // Unknown codes fall back to the first purpose. Codes are one-based while purposeList is
    // zero-based, so list index i matches code i+1.
    return when (type) {
        "1" -> getResString(R.string.purpose_1)
        "2" -> getResString(R.string.purpose_2)
        else -> getResString(R.string.purpose_1)
    }
}


/**
 * 获取设备连接状态
 */
fun getDeviceState(type: String): String {
    return when (type) {
        "0" -> getResString(R.string.device_state_0)
        "1" -> getResString(R.string.device_state_1)
        "2" -> getResString(R.string.device_state_2)
        "3" -> getResString(R.string.device_state_3)
        "4" -> getResString(R.string.device_state_4)
        "5" -> getResString(R.string.device_state_5)
        else -> getResString(R.string.device_state_5)
    }
}

/**
 * 性别列表
 */
fun genderList(): ArrayList<String> {
    return arrayListOf(
        getResString(R.string.man),
        getResString(R.string.woman),
    )
}

/**
 * 用户目标
 */
fun purposeList(): ArrayList<String> {
    return arrayListOf(
        BaseApplication.instance.resources.getString(R.string.purpose_1),
        BaseApplication.instance.resources.getString(R.string.purpose_2)
    )
}

/**
 * 星期几显示
 */
fun weekDayShow(week: Int): String {
    val weeks = arrayOf(
        getResString(R.string.week_today),
        getResString(R.string.week_1),
        getResString(R.string.week_2),
        getResString(R.string.week_3),
        getResString(R.string.week_4),
        getResString(R.string.week_5),
        getResString(R.string.week_6),
        getResString(R.string.week_7)
    )
    // Index 0 is the "today" label and 1 to 7 are weekdays. Anything outside 0 to 7 also shows
    // "today".
    return if (week >= 0 && week < 8) {
        weeks[week]
    } else {
        weeks[0]
    }
}

/**
 * 获取训练强度
 */
fun getTrainingStrength(level: Int): String {
    // Levels 0 and 1, and negatives, are low, 2 is middle, and 3 or more is high.
    return when {
        level < 2 -> getResString(R.string.strength_low)
        level > 2 -> getResString(R.string.strength_high)
        else -> getResString(R.string.strength_middle)
    }
}

/**
 * 获取未缓存视频列表
 * @param urls List<String>
 * @return List<String>
 */
fun getNoCacheVideoList(urls: List<String>): List<String> {
    // Keeps input order and duplicates. A URL counts as cached if its file exists, even an empty
    // one, which getVideoShowPath would still reject.
    val fileList = ArrayList<String>()
    urls.forEach {
        val file = getDownloadFile(it)
        if (!file.exists()) {
            fileList.add(it)
        }
    }
    return fileList
}

/**
 * 视频下载缓存
 */
fun getDownloadFile(url: String): File {
    val downloadPath = FileSDCardUtil.getInstance().publickDiskMoviesCacheDir
    // The name is the text after the last '/', or the whole URL if there is none. Any query string
    // stays in the name, and two URLs ending in the same name share one cache file.
    val fileName = url.substring(url.lastIndexOf("/") + 1)
    return File(downloadPath, fileName)
}

/**
 * 删除下载的视频文件
 * @param url String
 */
fun deleteDownloadFile(url: String) {
    val downloadPath = FileSDCardUtil.getInstance().publickDiskMoviesCacheDir
    val fileName = url.substring(url.lastIndexOf("/") + 1)
    val file = File(downloadPath, fileName)
    if (file.exists()) {
        // Uses the same name rule as getDownloadFile, so it removes exactly the file the cache
        // checks look at. The delete result is ignored.
        file.delete()
    }
}

/**
 * 获取视频展示路径
 * @param url String
 * @return String
 */
fun getVideoShowPath(url: String): String {
    val file = getDownloadFile(url)
    // A zero-length file, such as an unfinished download, falls back to streaming the remote URL.
    return if (file.exists() && file.length() > 0) {
        file.absolutePath
    } else {
        url
    }
}

/**
 * 获取等级图标
 * @param level Int
 */
fun getLevelIconRes(level: Int): Int {
    return when (level) {
        1 -> R.drawable.ic_lv1
        2 -> R.drawable.ic_lv2
        3 -> R.drawable.ic_lv3
        4 -> R.drawable.ic_lv4
        5 -> R.drawable.ic_lv5
        6 -> R.drawable.ic_lv6
        else -> R.drawable.ic_lv1
    }
}

/**
 * 分享图片
 */
fun shareImage(mContext: Context, filePath: String) {
    val share_intent = Intent()
    share_intent.action = Intent.ACTION_SEND
    share_intent.type = "image/*"
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        // The authority must match a FileProvider declared in the manifest as packageName plus
        // ".fileprovider", or getUriForFile throws.
        val uri = FileProvider.getUriForFile(mContext, mContext.packageName + ".fileprovider", File(filePath))
        share_intent.putExtra(Intent.EXTRA_STREAM, uri)
    } else {
        val contentUri = Uri.parse(filePath)
        share_intent.putExtra(Intent.EXTRA_STREAM, contentUri)
    }
    mContext.startActivity(Intent.createChooser(share_intent, getResString(R.string.share)))
}

/**
 * 分享文字
 */
fun shareText(mContext: Context, content: String) {
    val share_intent = Intent()
    share_intent.action = Intent.ACTION_SEND
    share_intent.type = "text/plain"
    share_intent.putExtra(Intent.EXTRA_TEXT, content)
    // Sent straight out without a chooser, unlike shareImage.
    mContext.startActivity(share_intent)
}

/**
 * 保存图片
 */
fun saveImage(mContext: Context, bm: Bitmap) {
    // The save only runs inside the grant callback, so nothing is written until storage permission
    // is granted.
    XXPermissions.with(mContext)
        .permission(Permission.Group.STORAGE)
        .request(object : OnPermissionCallback {
            override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                //保存图片
                val path = PictureStorageUtils.isSaveImage(
                    mContext, bm, "${System.currentTimeMillis()}_exercise_share"
                )
                // An empty returned path is treated as a failed save.
                if (path.isNotEmpty()) {
                    toast(mContext, mContext.getString(R.string.save_success))
                } else {
                    toast(mContext, mContext.getString(R.string.save_failure))
                }
            }

            override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                // never is true when the user has denied permanently, so asking again cannot work,
                // and the system permission settings page is opened instead.
                if (never) {
                    toast(mContext, "被永久拒绝授权，请手动授予文件读写权限")
                    // 如果是被永久拒绝就跳转到应用权限系统设置页面
                    XXPermissions.startPermissionActivity(mContext, permissions)
                } else {
                    toast(mContext, "获取文件读写权限失败")
                }
            }
        })
}

/**
 * 获取身体检测单位
 * @param type Int
 * @return String
 */
fun getBodyUnit(type: Int): String {
    return when (type) {
        1 -> "cm"
        2 -> "kg"
        3 -> "BMI"
        4 -> "cm"
        5 -> "cm"
        else -> "cm"
    }
}

/**
 * 获取图表最大值
 * @param value Float
 * @return Float
 */
fun getChartMax(value: Float): Float {
    // Scales by 1.2, truncates the tens, then adds one step of 10. For example 83 gives 9.96, then
    // 9, then 100, and 100 gives 12, then 130. The top is therefore always a multiple of 10 above
    // the value.
    return ((value * 0.12f).toInt() + 1) * 10f
}

/**
 * 获取热度级别
 * @param num Int
 * @return Int
 */
fun getStarHotLevel(num: Int): Int {
    // Both bounds are exclusive above: 999 is level 1, 1000 is level 2 and 2000 is level 3.
    return when {
        num < 1000 -> 1
        num < 2000 -> 2
        else -> 3
    }
}
