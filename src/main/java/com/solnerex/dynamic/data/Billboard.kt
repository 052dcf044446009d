/*
 * Immutable billboard entry that @Parcelize makes Parcelable, so it can travel whole inside an
 * Intent or Bundle.
 */
package com.solnerex.dynamic.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Billboard(
        val content: String, //内容
        val tagsType: Int, //标签类型（1：舞蹈类，2：器械操类，3：太极类，4：其他）
        val imageUrl: String,
        val name: String, // 标签名称
        val status: Int // 状态（1：热门，2：最新）
) : Parcelable
