/*
 * Body of the search POST: query text, type, page number and page size.
 */
package com.selsatia.golive.data.model.search

class SearchRequest(val search: String, val type: String, val pageNum: Int, val itemsPerPage: Int)
