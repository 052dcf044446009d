package com.solnerex.baselibrary.exception

/**
 * 接口错误：服务器返回的code与可显示的信息
 */
class ApiException(val code: Int, val displayMessage: String) : Exception(displayMessage)
