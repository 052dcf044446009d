/*
 * Small helpers that convert between lists, arrays and strings, with comma as the default
 * separator.
 */
package com.solnerex.baselibrary.util

// 1. 将 List<String> 转化为 Array<String>
fun list2Array(list: List<String>):Array<String> = Array(list.size){list[it]}

fun list2ArrayRemoveNull(list: List<String>):Array<String> {
    (list as MutableList<String>).remove("")
    return Array(list.size){list[it]}
}
// 2. 将 Array<Int> 转化为 String
fun Array2String(array: Array<Int?>): String {
    var resultString = ""
    for (int in array) {
        // A null element is written as "null", so [1, null, 2] becomes "1null2".
        resultString += (int)
    }
    return resultString
}
// 3. 将 List<Any> 转化为 String
fun list2String(list: List<Any>): String {
    var string = ""
    for (any in list) {
        string += any
    }
    return string
}

// 4. 将 String 转化为 List<String>
fun string2List(str: String?): List<String> {
    // "a,b" gives [a, b], and a null or empty input gives an empty list.
    return if (str.isNullOrEmpty()) listOf<String>() else string2List(str, ",")
}

@JvmName("string2ListOf")
fun String?.string2List(): List<String> = string2List(this)

fun string2List(str: String?, split: String): List<String> {
    if (str.isNullOrEmpty()) {
        return mutableListOf()
    }
    return str.split(split)
}
