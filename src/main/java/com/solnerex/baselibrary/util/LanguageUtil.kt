/*
 * Picks the app locale from the system language, Chinese giving Locale.CHINA and every other
 * language giving English. From API 24 it returns a new context built with that locale. Below API
 * 24 it changes the current resources' configuration in place and returns the same context.
 */
package com.solnerex.baselibrary.util

import android.content.Context
import android.os.Build
import android.os.LocaleList
import androidx.annotation.RequiresApi
import java.util.Locale

fun Context.getAttachBaseContext():Context {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        setAppLanguageApi24()
    } else {
        setAppLanguage()
        // Older APIs cannot build a configuration context, so the changed receiver itself is
        // returned.
        return this
    }
}

fun Context.setAppLanguage() {
    val resources = resources
    val displayMetrics = resources.displayMetrics
    val config = resources.configuration
    val currentLocale: Locale = getAppLocale()
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
        config.setLocale(currentLocale)
    } else {
        config.locale = currentLocale
    }
    resources.updateConfiguration(config, displayMetrics)
}

@RequiresApi(Build.VERSION_CODES.N)
    private fun Context.setAppLanguageApi24(): Context {
    val locale: Locale = getAppLocale()
    val config = resources.configuration
    config.setLocale(locale)
    config.setLocales(LocaleList(locale))
    return createConfigurationContext(config)
}

private fun getAppLocale(): Locale {
    return getSystemLocale()
}

private fun getSystemLocale(): Locale {
    val lang = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        // Only the first entry of the system locale list decides the language.
        LocaleList.getDefault()[0].language
    } else {
        Locale.getDefault().language
    }
    // "zh" maps to Locale.CHINA, and any other language falls through to English.
    return if (lang == Locale.CHINA.language) {
        Locale.CHINA
    } else if (lang == Locale.ENGLISH.language) {
        Locale.ENGLISH
    } else {
        Locale.ENGLISH
    }
}
