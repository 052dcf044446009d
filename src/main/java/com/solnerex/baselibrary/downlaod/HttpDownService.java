/*
 * Retrofit interface that streams a download from a full URL and sends the given RANGE header so a
 * transfer can resume part-way.
 */
package com.solnerex.baselibrary.downlaod;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * 断点续传
 **/
public interface HttpDownService {
    @Streaming
    @GET
    Observable<ResponseBody> download(@Header("RANGE") String start, @Url String url);
    //断点续传，通过Header中的Range参数 传入下载文件区间
}
