package com.selsatia.golive.data.mapper

import com.selsatia.golive.data.model.search.SearchRequest
import com.selsatia.golive.model.Search

class SearchMapper {

    /**
     * The type is SearchListType.toString(): "VOD", "EPG", "SERIES" or "" for all.
     */
    fun map(search: Search): SearchRequest =
        SearchRequest(search.searchText, search.type.toString(), search.pageNumber, search.itemsPerPage)
}
