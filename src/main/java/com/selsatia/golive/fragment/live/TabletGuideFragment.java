package com.selsatia.golive.fragment.live;

public class TabletGuideFragment extends BaseGuideFragment {
}
