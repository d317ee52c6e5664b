/*
 * Contract for clearing cached VOD data; completes with no value.
 */
package com.selsatia.golive.domain.service

import io.reactivex.Completable

interface ClearCacheVodService {

    fun clearCacheVod(): Completable
}
