/*
 * Declares the change-password contract. The presenter validates three password fields and calls
 * back with progress, success, or an error given as a string resource or an Error.Codes value.
 */
package com.selsatia.golive.fragment.settings.changepassword

import com.selsatia.golive.model.Error
import com.selsatia.golive.mvp.BaseContract

interface ChangePasswordContract : BaseContract {

    interface View : BaseContract.BaseView {

        fun showProgressView()

        fun hideProgressView()

        /**
         * This overload takes a string resource and is used for local validation failures, while
         * the Error.Codes overload carries server-side errors.
         */
        fun showErrorMessage(messageRes: Int)

        fun showErrorMessage(error: Error.Codes)

        fun showMessage(message: Int)

        fun showSuccessMessage()
    }

    interface Presenter : BaseContract.BasePresenter {

        fun onSubmitBtnClicked(oldPassword: String, newPassword: String, repeatNewPassword: String)
    }
}
