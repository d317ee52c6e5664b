/*
 * Phone variant of the live channel grid, with two tiles per row.
 */
package com.selsatia.golive.fragment.live;

public class PhoneGuideFragment extends BaseGuideFragment {

    @Override
    protected int getColumnCount() {
        return 2;
    }
}
