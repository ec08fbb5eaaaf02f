package com.nortaria.mobile.orb.di.qualifier

import java.lang.annotation.Documented

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention

/**
 * Qualifies which language tag the client should use.
 */
@Qualifier
@Documented
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class LanguageTag(val value: String = "LanguageTag")
