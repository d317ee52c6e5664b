/*
 * Two states for the usage-statistics setting: enabled or disabled.
 */
package com.selsatia.golive.model

enum class SendUsageStatistics { ENABLED, DISABLED }
