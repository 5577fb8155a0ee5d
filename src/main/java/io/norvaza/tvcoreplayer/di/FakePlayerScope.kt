/*
 * Declares a javax.inject scope annotation, retained at runtime, for bindings sharing one instance
 * per scoped component.
 */
package io.norvaza.tvcoreplayer.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention

@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class FakePlayerScope
