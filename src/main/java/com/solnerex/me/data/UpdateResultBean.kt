/*
 * Carries an updated value and a BMI value, and updatedAt is a val initialised empty.
 */
package com.solnerex.me.data

class UpdateResultBean (val updatedValue:Float,val bmiValue:Float){
    val updatedAt:String =""
}
