/*
 * Uses Kotlin reflection to read every member property of an object, either into a name-to-value
 * map or into a logged text form.
 */
package com.solnerex.baselibrary.util

import android.util.Log
import kotlin.reflect.full.memberProperties

/**
 * 获取实体类中的参数
 */
object EntityUtils {

    /**
     * 获取实体类中的map
     */
    fun getEntityMap(entity: Any): Map<String, Any> {
        val params = mutableMapOf<String, Any>()
        entity::class.memberProperties.forEach {
            // A property whose value is null makes this throw NullPointerException.
            params[it.name] = it.call(entity)!!
        }
        return params
    }
    /**
     * 获取实体类中的map，跳过null和空字符串的属性
     */
    fun getEntityMapWithOutNull(entity: Any): Map<String, Any> {
        val params = mutableMapOf<String, Any>()
        entity::class.memberProperties.forEach {
            // A value is dropped when it is null or its toString is empty, so "" is skipped but 0
            // or false is kept.
            if (it.call(entity) != null && !it.call(entity).toString().isEmpty()){
                params[it.name] = it.call(entity)!!
            }

        }
        return params
    }
    /**
     * 获取实体类中的map，跳过null的属性
     */
    fun getEntityMapCanEmpty(entity: Any): Map<String, Any> {
        val params = mutableMapOf<String, Any>()
        entity::class.memberProperties.forEach {
            if (it.call(entity) != null) {
                params[it.name] = it.call(entity)!!
            }
        }
        return params
    }

     /**
      * Builds {Name:{"a":"1","b":"2"}}, quoting every value as text (a null shows as "null"), and
      * leaves the comma off after the last property.
      */
     fun parse(t: Any): String {
        val properties = t::class.memberProperties
        var format = "{${t::class.simpleName}:{"
        properties.forEachIndexed { i, kProperty1 ->
            format += "\"${kProperty1.name}\":\"${kProperty1.call(t)}\"${if (i == properties.size - 1) "" else ","}"
        }
        format += "}}"
        Log.e("Kotlin",format)
        return format
    }
}
