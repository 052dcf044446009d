/*
 * An error that carries a numeric status and message, created by the Rx response mappers.
 */
package com.solnerex.baselibrary.rx

class BaseException(val status: Int, val msg: String) : Throwable()
