package com.solnerex.dynamic.data

// 动态详情
class DynamicDetailBean(
        val content: String,
        val createdAt: String,
        val images: String,
        var likeNum: Int,
        var liked: Boolean,
        var postNum: Int,
        val tid: String, // 动态id
        val user: DynamicUserInfo,
        val exPlan: ExPlan? = null
)
