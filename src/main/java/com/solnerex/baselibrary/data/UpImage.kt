/*
 * Pairs a picked local media item with its upload URL; both can be reassigned.
 */
package com.solnerex.baselibrary.data

import com.luck.picture.lib.entity.LocalMedia

class UpImage (
        var media: LocalMedia,  // 本地文件信息
        var url: String  // 上传URL
)
