/*
 * Holds one posted dynamic: its text, image URLs, review state, location, author id and comment
 * count; only isPonit can change after construction.
 */
package com.solnerex.dynamic.data

data class MyDynamic(
    val addTime: String,
    val checkStatus: Int, //0为待审核 1为不在审核范围  2为审核通过 3为审核没通过
    val content: String,
    val id: Int,
    val imageUrl: List<String>,
    val pointNum: Int,
    val status: Int,
    val type: Int,
    val locationCity:String,
    val locationCounty:String,
    val userId:Int,
    val commentNum:Int,
    var isPonit:Int
)
