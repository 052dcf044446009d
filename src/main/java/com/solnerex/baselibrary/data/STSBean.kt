package com.solnerex.baselibrary.data

/**
 * STS分配的资源
 */
data class STSBean(
        val AccessKeyId: String,
        val AccessKeySecret: String,
        val SecurityToken: String,
        val Expiration: String,
        val StatusCode: Int,
)
