/*
 * Contract for sending one Search request and getting a SearchResponse back.
 */
package com.selsatia.golive.domain.usecase

import com.selsatia.golive.data.model.search.SearchResponse
import com.selsatia.golive.model.Search

import io.reactivex.Single

interface ServerSearchRequestUseCase {

    fun searchRequest(search: Search): Single<SearchResponse>
}
