/*
 * Wraps one private SharedPreferences file in typed get and put helpers reached through a single
 * shared instance. init must run first, because reading instant before then throws
 * UninitializedPropertyAccessException. Every put and remove goes through one reused editor and
 * calls commit right away, so each write is saved synchronously before the call returns.
 */
package com.solnerex.baselibrary.util

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

/**
 * sp 简单使用
 */
class AppPrefsUtils constructor(private val application: Application){
    companion object{
        lateinit var instant :AppPrefsUtils
        fun init(application: Application){
            instant = AppPrefsUtils(application)
        }
    }
    private var sp: SharedPreferences = application.getSharedPreferences("SOLNEREX_COMMUNITY_SP", Context.MODE_PRIVATE)
    /**
     * One editor is created once and reused, so each commit also writes any other edits still
     * pending on it.
     */
    private var ed:SharedPreferences.Editor = sp.edit()

    fun putBoolean(key:String,value:Boolean){
        ed.putBoolean(key,value)
        ed.commit()
    }
    fun getBoolean(key: String):Boolean{

        return sp.getBoolean(key,false)
    }
    fun getBooleanTrue(key: String):Boolean{
        return sp.getBoolean(key,true)
    }
    fun putString(key:String,value:String){
        ed.putString(key,value)
        ed.commit()
    }
    fun getString(key: String):String{
        // A key that was never stored reads as the empty string.
        return sp.getString(key,"")?: ""
    }

    fun getString(key: String, def: String):String{
        return sp.getString(key,def)?: ""
    }

    fun putInt(key:String,value:Int){
        ed.putInt(key,value)
        ed.commit()
    }
    fun getInt(key: String):Int{
        return sp.getInt(key,0)
    }

    fun getInt(key: String,def:Int):Int{
        return sp.getInt(key,def)
    }
    fun putLong(key:String,value:Long){
        ed.putLong(key,value)
        ed.commit()
    }

    fun getLong(key: String):Long{
        return sp.getLong(key,0)
    }
    /**
     * 将新集合合并到已保存的集合中再保存
     */
    fun putStringSet(key:String,set: Set<String>){
        val instant = getStringSet(key)?.toMutableSet()
        instant?.addAll(set)
        ed.putStringSet(key,instant)
        ed.commit()
    }
    /**
     * 获取保存的数据
     */
    fun getStringSet(key: String): Set<String>? {

        return sp.getStringSet(key, emptySet())
    }
    fun remove(key: String) {
        ed.remove(key)
        ed.commit()
    }

}
