/*
 * Declares a javax.inject scope annotation, kept at runtime, for marking scoped Dagger bindings.
 */
package com.selsatia.golive.di.scope

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class UseCaseScope
