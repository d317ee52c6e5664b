/*
 * Tablet variant of the live channel grid, with four tiles per row.
 */
package com.selsatia.golive.fragment.live;

public class TabletGuideFragment extends BaseGuideFragment {

    @Override
    protected int getColumnCount() {
        return 4;
    }
}
