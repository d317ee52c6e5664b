package com.selsatia.golive.fragment.login;

import android.content.Context;

import com.selsatia.golive.mvp.BaseContract;

/**
 * This specifies the contract between the LoginFragments and the Presenter.
 */
public interface LoginContract extends BaseContract {
    /**
     * Behaviour for associated View
     */
    interface View extends BaseContract.BaseView {
        /**
         * User complete login process.
         */
        void loginCompleted();

        /**
         * Associated Activity.
         *
         * @return Context
         */
        Context getContext();
    }
}
