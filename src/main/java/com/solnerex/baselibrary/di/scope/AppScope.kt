/*
 * Dagger scope marker; a component with it keeps each bound instance once.
 */
package com.solnerex.baselibrary.di.scope

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class AppScope
