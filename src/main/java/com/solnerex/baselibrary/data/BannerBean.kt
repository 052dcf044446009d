/*
 * Pairs a banner image with the URL it opens.
 */
package com.solnerex.baselibrary.data

class BannerBean(
    val image: String,
    val openUrl: String
)
