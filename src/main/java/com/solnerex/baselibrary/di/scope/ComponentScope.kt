/*
 * Dagger scope annotation, retained at runtime like the other scope markers.
 */
package com.solnerex.baselibrary.di.scope

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ComponentScope
