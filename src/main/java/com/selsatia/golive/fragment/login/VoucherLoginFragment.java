package com.selsatia.golive.fragment.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selsatia.golive.R;
import com.selsatia.golive.domain.usecase.BaseAuthorizationUseCase;
import com.selsatia.golive.domain.usecase.impl.LoginVoucher;

import javax.inject.Inject;

/**
 * Login with a voucher code at the voucher host.
 */
public class VoucherLoginFragment extends BaseLoginFragment {
    private static final String ARG_ADDRESS = "arg_address";

    @Inject BaseAuthorizationUseCase<LoginVoucher> voucherUseCase;

    public static VoucherLoginFragment newInstance(String address) {
        VoucherLoginFragment fragment = new VoucherLoginFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ADDRESS, address);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_voucher_login, container, false);
    }
}
