package com.selsatia.golive.fragment.live;

public class PhoneGuideFragment extends BaseGuideFragment {
}
