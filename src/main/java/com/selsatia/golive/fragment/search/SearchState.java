/*
 * Holds one query and the search responses received for it, keyed by page number, in a
 * Serializable object. The four public keys name one state per list type, for storing these
 * objects under string keys. Nothing here checks that the stored responses belong to the current
 * query.
 */
package com.selsatia.golive.fragment.search;

import com.selsatia.golive.data.model.search.SearchResponse;

import java.io.Serializable;
import java.util.HashMap;

public class SearchState implements Serializable {

    public static final String KEY_SEARCH_STATE_VOD = "search_state_vod";
    public static final String KEY_SEARCH_STATE_EPG = "search_state_epg";
    public static final String KEY_SEARCH_STATE_SERIES = "search_state_series";
    public static final String KEY_SEARCH_STATE_ALL = "search_state_all";

    private String query;
    /**
     * Adding a page number that is already present replaces its earlier response.
     */
    private HashMap<Integer, SearchResponse> responses = new HashMap<>();

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public boolean containsPageNumber(int pageNumber) {
        // containsKey tells a stored null response apart from a missing page, which getResponse
        // alone cannot.
        return responses.containsKey(pageNumber);
    }

    public void addResponse(int pageNumber, SearchResponse response) {
        responses.put(pageNumber, response);
    }

    /**
     * Returns null both for a missing page and for a page stored with a null response.
     */
    public SearchResponse getResponse(int pageNumber) {
        return responses.get(pageNumber);
    }

}
