/*
 * Describes one share choice: a display name, an integer icon and the SHARE_MEDIA platform it
 * targets.
 */
package com.solnerex.lib_um.data

import com.umeng.socialize.bean.SHARE_MEDIA

class ShareActionBean(
    val name: String,
    val icon: Int,
    val platform: SHARE_MEDIA
)
