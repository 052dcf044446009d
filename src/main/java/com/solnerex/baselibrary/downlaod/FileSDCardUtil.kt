/*
 * Resolves app-specific storage folders by type through a single shared instance. The movies path
 * reads BaseApplication.instance, so BaseApplication.onCreate must have run before it is used.
 */
package com.solnerex.baselibrary.downlaod

import android.content.Context
import android.os.Environment
import com.solnerex.baselibrary.core.BaseApplication
import java.io.File

/** App-specific external folders (removed with the app): movies for videos, downloads for firmware. */
class FileSDCardUtil private constructor() {
    // Callers use both the property and getPublickDiskMoviesCacheDir(); the JvmName keeps the two apart.
    @get:JvmName("moviesCacheDir")
    val publickDiskMoviesCacheDir: String
        get() = getPublickDiskCacheDir(BaseApplication.instance, Environment.DIRECTORY_MOVIES)

    fun getPublickDiskMoviesCacheDir(): String = publickDiskMoviesCacheDir

    /**
     * When getExternalFilesDir returns null, for example because external storage is unavailable,
     * this falls back to a folder of the same name under internal files and creates it; for
     * example, type Movies gives filesDir/Movies.
     */
    fun getPublickDiskCacheDir(ctx: Context, type: String): String =
        (ctx.getExternalFilesDir(type) ?: File(ctx.filesDir, type).apply { mkdirs() }).path

    companion object {
        private val instance = FileSDCardUtil()

        @JvmStatic
        fun getInstance() = instance
    }
}
