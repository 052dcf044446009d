/*
 * Dagger scope annotation whose runtime retention keeps it readable through reflection.
 */
package com.solnerex.baselibrary.di.scope

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityScope
