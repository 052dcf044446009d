// Local copy of RxDownload4's API (zlc.season.rxdownload4): only the members this app calls; downloads with OkHttp.
package com.solnerex.rxdownload

import com.solnerex.rxdownload.task.Task
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException

/**
 * Immutable snapshot built once per chunk read. totalSize is whatever length the response body
 * reports, which OkHttp gives as -1 when the server sends none. In that case percent() stays at 0;
 * for example, 4096 of 8192 bytes gives 50.0.
 */
class Progress(val downloadSize: Long, val totalSize: Long) {
    /** Percent done, 0.0 to 100.0 (0 while the length is unknown). */
    fun percent(): Double = if (totalSize > 0) downloadSize * 100.0 / totalSize else 0.0
}

/**
 * One OkHttpClient is shared by every download. It is created on first use, so nothing is built
 * until the first download runs.
 */
private val client by lazy { OkHttpClient() }

/** Streams the url to task.file() (through a ".download" temp file) on the io scheduler, emitting progress. */
fun Task.download(): Flowable<Progress> = Flowable.create<Progress>({ emitter ->
    val call = client.newCall(Request.Builder().url(url).build())
    // Disposing the subscription cancels the HTTP call, which makes a blocking read or execute
    // fail. The catch below passes that to tryOnError, which does not throw once the emitter is
    // cancelled.
    emitter.setCancellable(call::cancel)
    try {
        call.execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code} for $url")
            val body = response.body!!
            val target = file()
            // Bytes go to "<target>.download" first, so the target path only ever holds a fully
            // read body. Task.delete removes both names.
            val temp = File(target.path + ".download")
            target.parentFile?.mkdirs()
            var done = 0L
            val total = body.contentLength()
            body.byteStream().use { input ->
                temp.outputStream().use { output ->
                    val buffer = ByteArray(8192)
                    // Cancellation is checked on every pass, so the copy stops within one
                    // 8192-byte chunk.
                    while (!emitter.isCancelled) {
                        val n = input.read(buffer)
                        if (n < 0) break
                        output.write(buffer, 0, n)
                        done += n
                        // One Progress is emitted per chunk. With LATEST backpressure, a
                        // subscriber that falls behind gets only the newest value when it asks
                        // again; if ten chunks arrive while it handles one, it next sees the
                        // tenth.
                        emitter.onNext(Progress(done, total))
                    }
                }
            }
            // A cancelled run removes the partial temp file and returns without completing or
            // signalling an error.
            if (emitter.isCancelled) {
                temp.delete()
                return@use
            }
            // The existing target is removed before the rename, and a rename that still fails is
            // reported as an error.
            target.delete()
            if (!temp.renameTo(target)) throw IOException("Cannot write $target")
            emitter.onComplete()
        }
    } catch (e: Exception) {
        emitter.tryOnError(e)
    }
}, BackpressureStrategy.LATEST).subscribeOn(Schedulers.io())

/**
 * The String forms build a Task with the default folder, so they only reach files saved there.
 */
fun String.download(): Flowable<Progress> = Task(this).download()

/**
 * The path depends only on savePath and the url's last segment, so two urls ending in the same
 * name map to one file.
 */
fun Task.file(): File = File(savePath, saveName)

fun String.file(): File = Task(this).file()

/** Deletes the downloaded file and any unfinished temp file. */
fun Task.delete() {
    file().delete()
    File(file().path + ".download").delete()
}

fun String.delete() = Task(this).delete()
