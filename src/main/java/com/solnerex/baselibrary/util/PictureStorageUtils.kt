package com.solnerex.baselibrary.util

import android.content.Context
import android.graphics.Bitmap
import android.provider.MediaStore
import com.solnerex.baselibrary.core.BaseApplication
import java.io.File

object PictureStorageUtils {
    /** Writes bm as PNG to <cacheDir>/share/<name>.png and returns that path (shared through the FileProvider). */
    fun saveInCache(bm: Bitmap, name: String): String {
        val file = File(BaseApplication.instance.cacheDir, "share/$name.png")
        file.parentFile?.mkdirs()
        file.outputStream().use { bm.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file.path
    }

    /** Saves bm to the gallery; returns its content Uri string, or "" when saving failed. */
    fun isSaveImage(ctx: Context, bm: Bitmap, name: String): String =
        MediaStore.Images.Media.insertImage(ctx.contentResolver, bm, name, null) ?: ""
}
