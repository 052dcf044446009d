package com.solnerex.baselibrary.data

import com.luck.picture.lib.entity.LocalMedia

/**
 * 本地文件信息
 */
data class UploadFile (
    val media: LocalMedia,  // 本地文件信息
    var url: String // 上传URL
)
