/*
 * Lets resource ids and strings call the lookups in receiver form, such as
 * R.string.add_follow.getResString(). Each body calls the one-argument function rather than itself
 * and returns its result unchanged.
 */
package com.solnerex.provider.common

/*
 * The extension forms of the functions in CommonUtils.kt, as the callers use them.
 */
fun Int.getResString(): String = getResString(this)

fun Int.getBodyTitle(): String = getBodyTitle(this)

fun Int.getTrainingStrength(): String = getTrainingStrength(this)

fun String.getGenderStr(): String = getGenderStr(this)

fun String.getPurposeStr(): String = getPurposeStr(this)

fun String.getVideoShowPath(): String = getVideoShowPath(this)

fun String.getDownloadFile() = getDownloadFile(this)

fun String.deleteDownloadFile() = deleteDownloadFile(this)
