/*
 * Collects the old, new and repeated passwords and hands all three strings to the presenter on
 * submit. The presenter answers through the contract to show or hide the progress view, report an
 * error, or confirm success. Errors go to an ErrorDialog in the parent fragment manager under one
 * tag, whether they come as a string resource or an error code. The success dialog cannot be
 * cancelled, so its OK button, which finishes the host activity, is the way to leave it.
 */
package com.selsatia.golive.fragment.settings.changepassword;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selsatia.golive.R;
import com.selsatia.golive.dialog.ErrorDialog;
import com.selsatia.golive.model.Error;

import dagger.android.support.DaggerFragment;

import javax.inject.Inject;

public class ChangePasswordFragment extends DaggerFragment implements ChangePasswordContract.View {

    @Inject ChangePasswordContract.Presenter presenter;

    private View progress;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_change_password, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        progress = view.findViewById(R.id.change_password_progress);
        TextView oldPassword = view.findViewById(R.id.old_password);
        TextView newPassword = view.findViewById(R.id.new_password);
        TextView repeatNewPassword = view.findViewById(R.id.repeat_new_password);
        // The fields are read when the button is clicked, not at setup, so the presenter gets what
        // the user has typed by then.
        view.findViewById(R.id.change_password_submit).setOnClickListener(v -> presenter.onSubmitBtnClicked(
                oldPassword.getText().toString(), newPassword.getText().toString(), repeatNewPassword.getText().toString()));
    }

    @Override
    public void showProgressView() {
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressView() {
        progress.setVisibility(View.GONE);
    }

    @Override
    public void showErrorMessage(int messageRes) {
        ErrorDialog.newInstance(getString(messageRes)).showIfNeeded(getParentFragmentManager(), ErrorDialog.TAG);
    }

    @Override
    public void showErrorMessage(Error.Codes error) {
        ErrorDialog.newInstance(error).showIfNeeded(getParentFragmentManager(), ErrorDialog.TAG);
    }

    @Override
    public void showMessage(int message) {
        // A plain message takes the same ErrorDialog path as a string-resource error.
        showErrorMessage(message);
    }

    @Override
    public void showSuccessMessage() {
        // setCancelable(false) stops back and outside taps from dismissing the dialog without
        // finishing the activity.
        new AlertDialog.Builder(requireContext())
                .setMessage(R.string.change_password_success)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> requireActivity().finish())
                .setCancelable(false)
                .show();
    }
}
