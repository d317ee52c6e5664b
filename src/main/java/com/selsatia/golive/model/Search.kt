/*
 * Holds one paged search request's text, paging, list type and cache flag.
 */
package com.selsatia.golive.model

import com.selsatia.golive.fragment.search.SearchListType

data class Search(val searchText: String, val pageNumber: Int, val itemsPerPage: Int, val type : SearchListType, val isCleanCache: Boolean)
