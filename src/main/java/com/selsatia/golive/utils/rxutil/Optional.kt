package com.selsatia.golive.utils.rxutil

/**
 * Carries a possibly absent value through RxJava 2, which cannot emit null.
 */
class Optional<T>(val value: T?)
