/*
 * Runs searches through a per-type cache. The Search is mapped to a SearchRequest, and the
 * request's type picks one of four cache keys. A cached SearchState answers the request when it
 * holds the same query and page; otherwise the server is called and the response is stored in that
 * state under the key. Every successful response, cached or fresh, is passed to
 * EpgReminderManager.setReminders with its results. isCleanCache drops the stored state for that
 * type before going to the server.
 */
package com.selsatia.golive.data.repository

import android.content.Context
import com.selsatia.golive.data.Cache
import com.selsatia.golive.data.mapper.SearchMapper
import com.selsatia.golive.data.model.search.SearchRequest
import com.selsatia.golive.data.model.search.SearchResponse
import com.selsatia.golive.data.remote.MainApi
import com.selsatia.golive.domain.repository.SearchRepository
import com.selsatia.golive.extension.withErrorHandler
import com.selsatia.golive.extension.withRefreshToken
import com.selsatia.golive.fragment.search.SearchListType
import com.selsatia.golive.fragment.search.SearchState
import com.selsatia.golive.model.Search
import com.selsatia.golive.utils.EpgReminderManager
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class SearchRepositoryImpl @Inject constructor(
    private val mainService: MainApi,
    private val cache: Cache,
    private val context: Context
) : SearchRepository {

    private val searchMapper = SearchMapper()

    override fun search(search: Search): Single<SearchResponse> {
        val requestTask = searchMapper.map(search)
        return getFromCacheOrServer(requestTask, search.isCleanCache)
            .doOnSuccess { searchResponse ->
                EpgReminderManager.setReminders(
                    context,
                    searchResponse.results
                )
            }
            .subscribeOn(Schedulers.io())
            .withErrorHandler()
            .withRefreshToken()
    }

    private fun getFromCacheOrServer(
        request: SearchRequest,
        isCleanCache: Boolean
    ): Single<SearchResponse> {
        val searchListType = SearchListType.getType(request.type)
        val keyState = getKeyState(searchListType)
        // This var is captured by the flatMap lambda. After a clean it stays null, so the server
        // response starts a new state.
        var searchState: SearchState? = null
        if (isCleanCache) {
            cache.clean(keyState)
        } else {
            // The cache is cleaned or loaded when search is called, not on subscription. The save
            // happens later, inside flatMap, after the server answers.
            searchState = cache.load(keyState, SearchState::class.java)
            if (isSearchResultCached(searchState, request)) {
                // The response comes from the page stored for request.pageNum.
                return Single.just(searchState?.getResponse(request.pageNum))
            }
        }
        return mainService.search(request).flatMap { searchResponse ->
            // Start a fresh state when nothing is cached or the query changed
            if (searchState == null || searchState?.query != request.search) {
                searchState = SearchState().apply {
                    query = request.search
                }
            }
            // Pages accumulate in one state per type while the query matches. For example, query
            // "news" page 0 and then page 1 leaves both stored; a new query "sport" replaces the
            // state and drops them.
            searchState?.addResponse(request.pageNum, searchResponse)
            cache.save(keyState, searchState)
            Single.just(searchResponse)
        }
    }

    private fun isSearchResultCached(
        searchState: SearchState?,
        request: SearchRequest
    ): Boolean {
        // All three conditions must hold: a stored page under a different query counts as a miss.
        return searchState != null && searchState.containsPageNumber(request.pageNum) &&
                searchState.query == request.search
    }

    private fun getKeyState(searchListType: SearchListType): String {
        // This when has no else branch, so each SearchListType needs its own key here.
        return when (searchListType) {
            SearchListType.VOD -> SearchState.KEY_SEARCH_STATE_VOD
            SearchListType.EPG -> SearchState.KEY_SEARCH_STATE_EPG
            SearchListType.SERIES -> SearchState.KEY_SEARCH_STATE_SERIES
            SearchListType.ALL -> SearchState.KEY_SEARCH_STATE_ALL
        }
    }
}
