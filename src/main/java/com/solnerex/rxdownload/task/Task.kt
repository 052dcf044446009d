/*
 * Describes one download: the url to fetch and the folder and name to save it under. The download
 * extensions read savePath and saveName to build the target File.
 */
package com.solnerex.rxdownload.task

import android.os.Environment
import com.solnerex.rxdownload.utils.ClarityPotion

/** A download of url into savePath (callers name it savePath or dir; default: the app's external Downloads folder) as the url's last path segment. */
class Task(val url: String, savePath: String? = null, dir: String? = null) {
    /**
     * savePath wins over dir. With neither, the app's external Downloads folder is used, or
     * filesDir when getExternalFilesDir returns null.
     */
    val savePath: String = savePath ?: dir ?: ClarityPotion.clarityPotion.let {
        (it.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: it.filesDir).path
    }
    /**
     * Takes everything after the last '/'; for example, ".../media/ad.mp4" gives "ad.mp4".
     */
    val saveName: String = url.substringAfterLast('/')
}
