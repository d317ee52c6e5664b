/*
 * Contract for running one Search and getting a SearchResponse back.
 */
package com.selsatia.golive.domain.repository

import com.selsatia.golive.data.model.search.SearchResponse
import com.selsatia.golive.model.Search

import io.reactivex.Single

interface SearchRepository {

    fun search(search: Search): Single<SearchResponse>
}
