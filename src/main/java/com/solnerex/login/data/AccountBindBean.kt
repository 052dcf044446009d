/*
 * Pairs a grant type with a mutable flag for whether that account is bound.
 */
package com.solnerex.login.data

class AccountBindBean(
    var bind:Boolean,
    val grantType:String
)
