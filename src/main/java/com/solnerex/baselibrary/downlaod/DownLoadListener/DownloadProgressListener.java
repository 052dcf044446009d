/*
 * Callback interface taking bytes read so far, total content length, and a finished flag.
 */
package com.solnerex.baselibrary.downlaod.DownLoadListener;

/**
 * 下载进度监听接口<br/>
 */
public interface DownloadProgressListener {
    void update(long bytesRead, long contentLength, boolean done);
}
