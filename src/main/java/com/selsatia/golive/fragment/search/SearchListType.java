/*
 * Names the search filter tabs, each with the string that toString returns and that getType maps
 * back to its constant.
 */
package com.selsatia.golive.fragment.search;

public enum SearchListType {

    VOD("VOD"),
    EPG("EPG"),
    SERIES("SERIES"),
    /**
     * ALL carries the empty string, so getType("") returns ALL.
     */
    ALL("");

    private String name;

    SearchListType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }

    /**
     * Compares type with each constant's string in turn. A null type throws NullPointerException,
     * and any other unmatched string throws IllegalArgumentException.
     */
    public static SearchListType getType(String type) {
        if (type.equals(VOD.toString())) return VOD;
        else if (type.equals(EPG.toString())) return EPG;
        else if (type.equals(SERIES.toString())) return SERIES;
        else if (type.equals(ALL.toString())) return ALL;
        else throw new IllegalArgumentException("Unknown type = " + type);
    }

}
