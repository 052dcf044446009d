/*
 * Adds or subtracts doubles by turning each one into its decimal string first, so 0.1 + 0.2 gives
 * 0.3 and not 0.30000000000000004.
 */
package com.solnerex.baselibrary.util

import java.math.BigDecimal

/**
 * kotlin中double计算时精度丢失
 * 使用BigDecimal
 * 注意不可直接调用 BigDecimal(double)否则会出现同样的问题
 */
fun addDouble(m1:Double,m2:Double):Double{
    return (BigDecimal(m1.toString()) + BigDecimal(m2.toString())).toDouble()

}
fun subDouble(m1:Double,m2:Double):Double{
    return (BigDecimal(m1.toString()) - BigDecimal(m2.toString())).toDouble()
}
