/*
 * Callback base for one file download. Subclasses must handle start, each result, progress and
 * completion, while pause, stop and error default to doing nothing.
 */
package com.solnerex.baselibrary.downlaod;

/**
 * 文件下载  监听
 **/
public abstract class HttpDownOnNextListener<T> {
    public HttpDownOnNextListener() {
    }

    //成功后的回调
    public abstract void onNext(T t);

    //开始下载
    public abstract void onStart();

    // 下载完成
    public abstract void onComplete();

    // 下载暂停
    public void onPuase() {
    }

    // 下载停止
    public void onStop() {
    }

    // 下载进度
    public abstract void updateProgress(long readLength, long countLength);

    // 错误返回
    public void onError(Throwable e) {
    }
}
