package com.solnerex.baselibrary.data

/**
 * Generic wrapper; T fixes the payload type, and code and errorMsg come with every payload.
 */
data class BaseResp <T> (
    val code: Int, // 错误码
    val errorMsg: String, // 错误信息
    val data: T // 数据
)
