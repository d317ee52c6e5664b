/*
 * One channel row: the id, name, logo URL and entitlement are fixed at construction. The programme
 * list starts empty, and callers fill it through the mutable list that getPrograms returns. Its
 * programmes are EpgItemProgram objects, which are Serializable as well.
 */
package com.selsatia.golive.ui.epg.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EpgItemChannel implements Serializable {

    private final String id;
    private final String name;
    private final String logoUrl;
    private final boolean entitled;
    private final List<EpgItemProgram> programs = new ArrayList<>();

    public EpgItemChannel(String id, String name, String logoUrl, boolean entitled) {
        this.id = id;
        this.name = name;
        this.logoUrl = logoUrl;
        this.entitled = entitled;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public boolean isEntitled() {
        return entitled;
    }

    public List<EpgItemProgram> getPrograms() {
        return programs;
    }
}
