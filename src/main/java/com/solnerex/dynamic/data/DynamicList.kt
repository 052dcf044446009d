/*
 * Parcelable post list item whose like, comment-count and visibility fields are var, so a held
 * instance can be updated in place; isShowRecommend and visible default to false and 0.
 */
package com.solnerex.dynamic.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DynamicList(
        val content: String,
        val createdAt: String,
        val images: String,
        var likeNum: Int,
        var liked: Boolean,
        var isShowRecommend:Boolean = false,
        var postNum: Int,
        var visible: Int =0,
        val tid: String,
        val user: DynamicUserInfo,
        val exPlan: ExPlan? = null
) : Parcelable
