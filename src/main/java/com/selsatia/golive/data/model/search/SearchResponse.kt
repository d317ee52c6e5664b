/*
 * Search results: a total hit count plus a list of EventItem matches, Serializable.
 */
package com.selsatia.golive.data.model.search

import com.selsatia.golive.model.EventItem
import java.io.Serializable

class SearchResponse(val totalHits: Int, val results: List<EventItem>) : Serializable
