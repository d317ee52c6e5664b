/*
 * Channel.fixNullFields falls back to LIVE when no mode is set.
 */
package com.selsatia.golive.model

enum class LiveMode { LIVE, STARTOVER, CATCHUP_VOD }
