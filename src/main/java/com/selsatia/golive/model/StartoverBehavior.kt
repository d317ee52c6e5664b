/*
 * The two start-over behaviours a channel can carry: increasing or constant.
 */
package com.selsatia.golive.model

enum class StartoverBehavior { INCREASING, CONSTANT }
