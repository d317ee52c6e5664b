/*
 * Sends a search query to the server through the search repository. The response comes back
 * unchanged as a Single, with no mapping or error handling added here.
 */
package com.selsatia.golive.domain.usecase.impl

import com.selsatia.golive.data.model.search.SearchResponse
import com.selsatia.golive.domain.repository.SearchRepository
import com.selsatia.golive.domain.usecase.ServerSearchRequestUseCase
import com.selsatia.golive.model.Search

import io.reactivex.Single

import javax.inject.Inject

class ServerSearchRequestUseCaseImpl @Inject constructor(
        private val searchRepository: SearchRepository
) : ServerSearchRequestUseCase {

    override fun searchRequest(search: Search): Single<SearchResponse> = searchRepository.search(search)
}
