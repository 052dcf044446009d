package com.solnerex.baselibrary.di.scope

import javax.inject.Scope

/**
 * fragment 的生命周期
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class FragmentScope
