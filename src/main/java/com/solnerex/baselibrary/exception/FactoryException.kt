/*
 * Gives callers a single error type for failures on server calls. Server and HTTP statuses pass
 * through as codes, and local network and parsing failures get the negative codes below.
 */
package com.solnerex.baselibrary.exception

import com.google.gson.JsonParseException
import com.solnerex.baselibrary.rx.BaseException
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.HttpException

/**
 * 异常转换：服务器的错误码（code != 100）与网络异常都转为ApiException
 */
object FactoryException {
    /**
     * Order matters: SocketTimeoutException is an IOException, so it must be tested before the
     * IOException branch. A timeout gives -2 and a host lookup failure gives -1, while an HTTP 404
     * keeps 404.
     */
    @JvmStatic
    fun analysisExcetpion(t: Throwable): Throwable = when (t) {
        is BaseException -> ApiException(t.status, t.msg)
        is HttpException -> ApiException(t.code(), "网络错误(${t.code()})")
        is SocketTimeoutException -> ApiException(-2, "网络连接超时")
        is UnknownHostException, is IOException -> ApiException(-1, "网络连接失败，请检查网络")
        is JsonParseException -> ApiException(-3, "数据解析错误")
        else -> t
    }
}
