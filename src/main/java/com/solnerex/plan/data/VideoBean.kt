package com.solnerex.plan.data

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/*视频*/
@Parcelize
data class VideoBean(
    /** 封面地址 */
    val cover : String? = "",
    val id : String? = "",
    /** 模式类型 */
    val mode: Int? = 0,
    /** 设备类型 */
    val device : Int? = 0,
    /** 视频名称 */
    val name : String? = "",
    /** 视频序号 */
    var number : Int = 0,
    /** 视频地址 */
    val video : String = "",
    /** 视频id */
    val videoId : String = "0",
    /** 视频大小 */
    var videoSize:Long = 0,
    /** 本地进度 */
    var degree:Float = 100f,
    /** 视频进度 */
    var progress:Int = 0,
    /** 提示  */
    var tips: List<TipBean>,
    var isFinish : Boolean = false
):Parcelable
