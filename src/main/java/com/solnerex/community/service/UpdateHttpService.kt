/*
 * Supplies XUpdate's network calls. asyncGet fetches the version payload through AppApi.updateApk
 * on the io scheduler and delivers the result to XUpdate's callback on the main thread. download
 * streams the file with rxdownload, reporting start, progress and completion. The disposable field
 * links download to cancelDownload.
 */
package com.solnerex.community.service

import com.solnerex.baselibrary.data.BaseResp
import com.solnerex.baselibrary.data.net.RetrofitFactory
import com.solnerex.baselibrary.rx.BaseException
import com.solnerex.community.data.api.AppApi
import com.solnerex.rxdownload.download
import com.solnerex.rxdownload.file
import com.xuexiang.xupdate.proxy.IUpdateHttpService
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers

class UpdateHttpService : IUpdateHttpService {
    /**
     * Holds only the most recent download subscription; a later download replaces it, and
     * cancelDownload disposes whichever one is stored.
     */
    private var disposable: Disposable? = null
    override fun asyncGet(
        url: String,
        params: Map<String, Any>,
        callBack: IUpdateHttpService.Callback
    ) {

        RetrofitFactory.getInstance().create(AppApi::class.java).updateApk()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<BaseResp<String>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(update: BaseResp<String>) {
                    // Only code 100 reaches onSuccess with the data; any other code becomes a
                    // BaseException carrying the code and errorMsg.
                    if (update.code == 100) {
                        callBack.onSuccess(update.data)
                    } else {
                        callBack.onError(BaseException(update.code, update.errorMsg))
                    }
                }

                override fun onError(e: Throwable) {
                    callBack.onError(e)
                }

                override fun onComplete() {
                }

            })
    }

    override fun asyncPost(
        url: String,
        params: Map<String, Any>,
        callBack: IUpdateHttpService.Callback
    ) {

    }

    override fun download(
        url: String,
        path: String,
        fileName: String,
        callback: IUpdateHttpService.DownloadCallback
    ) {
        // onStart fires before the subscription, so XUpdate can show its progress UI before the
        // first bytes arrive.
        callback.onStart()
        url.download()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { callback.onError(it) },
                onComplete = { callback.onSuccess(url.file()) },
                onNext = {
                    callback.onProgress(
                        (it.downloadSize.toFloat() / it.totalSize).toFloat(),
                        it.totalSize
                    )
                }
            ).let { disposable = it }

    }

    /**
     * Disposing the subscription stops any further progress, success or error callbacks for that
     * download.
     */
    override fun cancelDownload(url: String) {
        disposable?.dispose()
    }
}
