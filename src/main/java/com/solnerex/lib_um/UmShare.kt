/*
 * Sets up the Umeng SDK in two calls and builds the share panel's entries. preInit and init both
 * read the UMENG_CHANNEL meta-data, so they report the same channel. getShareListInland always
 * begins with the four social platforms and ends with the app's own actions, all tagged
 * SHARE_MEDIA.MORE.
 */
package com.solnerex.lib_um

import android.content.Context
import com.umeng.commonsdk.UMConfigure
import com.umeng.socialize.bean.SHARE_MEDIA
import com.solnerex.baselibrary.ext.getAppMetaData
import com.solnerex.lib_um.data.ShareActionBean
import com.solnerex.lib_um.data.UMConstants

/** 友盟预初始化（用户同意隐私政策之前） */
fun preInit(context: Context) {
    UMConfigure.preInit(context, UMConstants.APP_KEY, context.getAppMetaData("UMENG_CHANNEL"))
}

/** 友盟正式初始化：用户同意隐私政策之后 */
fun init(context: Context) {
    UMConfigure.init(
        context, UMConstants.APP_KEY, context.getAppMetaData("UMENG_CHANNEL"),
        UMConfigure.DEVICE_TYPE_PHONE, UMConstants.MESSAGE_SECRET
    )
}

/** 分享内容的类型 */
enum class ShareType { EXERCISE, USER, DYNAMIC }

/**
 * 国内分享平台（微信、朋友圈、QQ、QQ空间），其后是应用内操作（platform = MORE，按icon区分）
 */
fun getShareListInland(type: ShareType, isSelf: Boolean): List<ShareActionBean> {
    val list = mutableListOf(
        ShareActionBean("微信", R.drawable.ic_share_wechat, SHARE_MEDIA.WEIXIN),
        ShareActionBean("朋友圈", R.drawable.ic_share_circle, SHARE_MEDIA.WEIXIN_CIRCLE),
        ShareActionBean("QQ", R.drawable.ic_share_qq, SHARE_MEDIA.QQ),
        ShareActionBean("QQ空间", R.drawable.ic_share_qzone, SHARE_MEDIA.QZONE)
    )
    when (type) {
        ShareType.EXERCISE -> {
            list += ShareActionBean("发布动态", R.drawable.ic_share_dynamic, SHARE_MEDIA.MORE)
            list += ShareActionBean("保存图片", R.drawable.ic_share_save, SHARE_MEDIA.MORE)
        }
        else -> list += ShareActionBean("复制链接", R.drawable.ic_share_copylink, SHARE_MEDIA.MORE)
    }
    list += ShareActionBean("更多", R.drawable.ic_share_more, SHARE_MEDIA.MORE)
    // The two branches exclude each other and EXERCISE matches neither, so EXERCISE gives 4 + 2 +
    // 1 = 7 entries, and USER with isSelf true gives 4 + 1 + 1 = 6.
    when {
        type == ShareType.DYNAMIC && isSelf -> list += ShareActionBean("删除", R.drawable.ic_share_delete, SHARE_MEDIA.MORE)
        type != ShareType.EXERCISE && !isSelf -> list += ShareActionBean("举报", R.drawable.ic_share_report, SHARE_MEDIA.MORE)
    }
    return list
}
