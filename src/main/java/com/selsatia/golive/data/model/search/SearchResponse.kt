package com.selsatia.golive.data.model.search

import com.selsatia.golive.model.EventItem

class SearchResponse(val totalHits: Int, val results: List<EventItem>)
