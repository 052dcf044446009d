/*
 * Wraps a single string id as an immutable data class with value equality.
 */
package com.solnerex.baselibrary.data

data class IdBean(val id: String)
