/*
 * The three search result kinds: EPG, VOD and SERIES.
 */
package com.selsatia.golive.data.model.search

enum class SearchTypeResponse {
    EPG, VOD, SERIES
}
