/*
 * Presenter for changing a password. It checks the inputs locally first and sends a request
 * through ChangePasswordUseCase only if they pass. The result is observed on the main thread, with
 * progress shown around the call and each outcome mapped to a view message.
 */
package com.selsatia.golive.fragment.settings.changepassword

import com.selsatia.golive.R
import com.selsatia.golive.data.LoadDataException
import com.selsatia.golive.domain.usecase.ChangePasswordUseCase
import com.selsatia.golive.model.Error
import com.selsatia.golive.mvp.BasePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

class ChangePasswordPresenter @Inject constructor(mvpView: ChangePasswordContract.View,
                                                  private val changePasswordUseCase: ChangePasswordUseCase) : BasePresenter<ChangePasswordContract.View>(mvpView), ChangePasswordContract.Presenter {

    /**
     * The checks run in order: empty fields, then a mismatch. For example, old "a", new "b" and
     * repeat "c" fail the second check, and no request is sent.
     */
    override fun onSubmitBtnClicked(oldPassword: String, newPassword: String, repeatNewPassword: String) {
        if (oldPassword.isEmpty() || newPassword.isEmpty() || repeatNewPassword.isEmpty()) {
            mvpView!!.showErrorMessage(R.string.change_password_empty_fields)
            return
        }

        if (newPassword != repeatNewPassword) {
            mvpView!!.showErrorMessage(R.string.change_password_wrong_new_password)
            return
        }

        // doOnTerminate hides the progress before the success or error callback runs, on both
        // paths.
        changePasswordUseCase.changePassword(oldPassword, newPassword)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { mvpView!!.showProgressView() }
            .doOnTerminate { mvpView!!.hideProgressView() }
            .subscribe({ mvpView!!.showSuccessMessage() }, { throwable ->
                when ((throwable as LoadDataException).error) {
                    // A wrong old password gets its own string resource, and every other code is
                    // forwarded unchanged to the Error.Codes overload.
                    Error.Codes.WRONG_PASSWORD -> mvpView!!.showMessage(R.string.change_password_wrong_old_password)
                    else -> mvpView!!.showErrorMessage((throwable).error)
                }
            })
    }
}
