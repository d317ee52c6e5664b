/*
 * Shows the devices already linked to the account once the device limit is reached, and lets the
 * user either replace one of them or log out. onCreateView builds the form and keeps it hidden,
 * onViewCreated tints it with the remote primary color, and onActivityCreated fetches the device
 * list, showing the form only after the list loads. Tapping a row stores it in selectedDevice and
 * enables the replace button; replace sends that device to the replace use case, then sets the
 * init-device flag and reports the login to the presenter. The logout button and, while attached,
 * the back key run the logout use case and then hand control to the activity's login-screen
 * listener.
 */
package com.selsatia.golive.fragment.login;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.selsatia.golive.R;
import com.selsatia.golive.adapter.DevicesAdapter;
import com.selsatia.golive.data.LoadDataException;
import com.selsatia.golive.data.Settings;
import com.selsatia.golive.domain.usecase.GetDevicesUseCase;
import com.selsatia.golive.domain.usecase.LogoutUseCase;
import com.selsatia.golive.domain.usecase.ReplaceDeviceUseCase;
import com.selsatia.golive.domain.usecase.SetInitDeviceUseCase;
import com.selsatia.golive.listener.TransferToLoginScreenListener;
import com.selsatia.golive.model.Error;
import com.selsatia.golive.model.ServiceDevice;

import fr.quaratra.externalresources.ExternalResources;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import javax.inject.Inject;

/**
 * Responsible for managing interactions with the screen responsible for monitoring the current limit on the devices user.
 */
public class DeviceLimitFragment extends BaseLoginFragment implements View.OnClickListener,
        DevicesAdapter.OnItemClickListener, BackNavigationHandler {
    private static final String TAG = DeviceLimitFragment.class.getCanonicalName();

    /**
     * These four use cases are assigned directly by DeviceLimitFragment_MembersInjector, which is
     * why they are package-private rather than private.
     */
    @Inject GetDevicesUseCase getDevicesUseCase;
    @Inject ReplaceDeviceUseCase replaceDeviceUseCase;
    @Inject LogoutUseCase logoutUseCase;
    @Inject SetInitDeviceUseCase setInitDeviceUseCase;

    /**
     * Created in onCreateView with this fragment as its item listener, so row taps arrive in
     * onItemClick.
     */
    private DevicesAdapter adapter;
    private Button replaceDeviceButton;
    private Button logoutDevicesTvButton;
    /**
     * Stays null until the user taps a row, and onClick ignores the replace button while it is
     * null.
     */
    private ServiceDevice selectedDevice;
    /**
     * Kept so loadDevicesListCompleted can reveal the form that onCreateView hid.
     */
    private View formView;

    /**
     * Holds the device-list, replace and init-device subscriptions. A disposed CompositeDisposable
     * immediately disposes anything added later, so a new one is made in each onCreateView and
     * disposed in onDestroyView.
     */
    private CompositeDisposable compositeDisposable;

    /**
     * Instantiates a new Device limit fragment.
     */
    public DeviceLimitFragment() {
        // Required empty constructor
    }

    /**
     * New instance of DeviceLimitFragment.
     *
     * @return instance of DeviceLimitFragment
     */
    public static DeviceLimitFragment newInstance() {
        return new DeviceLimitFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        formView = inflater.inflate(R.layout.fragment_devices_replace, container, false);
        compositeDisposable = new CompositeDisposable();

        RecyclerView devicesList = formView.findViewById(R.id.devices_list);
        // Passing this as the item listener is what connects row taps to selectedDevice and to
        // enabling the replace button.
        adapter = new DevicesAdapter(getContext(), this);
        devicesList.setAdapter(adapter);

        replaceDeviceButton = formView.findViewById(R.id.replace_device);
        replaceDeviceButton.setOnClickListener(this);
        logoutDevicesTvButton = formView.findViewById(R.id.devices_logout);
        logoutDevicesTvButton.setOnClickListener(this);
        // Only the compound drawables get this fixed color resource; the button's text and
        // background are tinted with the remote primary color in onViewCreated.
        setTextViewDrawableColor(logoutDevicesTvButton, R.color.main_button_font_color);
        // The form stays hidden until the list loads. If loading fails, only the error is shown
        // and the form never appears.
        formView.setVisibility(View.GONE);

        return formView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Settings settings = Settings.getInstance(getContext());
        Settings.RemoteResources remoteResources = settings.getRemoteResources();

        int primaryColor = remoteResources.getPrimaryColor();

        logoutDevicesTvButton.setTextColor(primaryColor);
        ViewCompat.setBackgroundTintList(logoutDevicesTvButton, ColorStateList.valueOf(primaryColor));
        ViewCompat.setBackgroundTintList(replaceDeviceButton, ColorStateList.valueOf(primaryColor));
        // ColorStateList uses the first state that matches. An enabled replace button gets
        // primaryColor, and a disabled one, as during loading or before a row is picked, gets the
        // alpha-128 variant.
        int[][] states = new int[][] {
                new int[] { android.R.attr.state_enabled},
                new int[] {-android.R.attr.state_enabled}
        };

        int[] colors = new int[] { primaryColor, remoteResources.getPrimaryColorWithAlpha(128) };
        ColorStateList csl = new ColorStateList(states, colors);
        replaceDeviceButton.setTextColor(csl);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Loading starts here, after onCreateView and onViewCreated, so the buttons and adapter it
        // uses already exist.
        startDevicesListLoading();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Disposing cancels any pending list, replace or init-device call, so their callbacks
        // cannot reach views that no longer exist.
        compositeDisposable.dispose();
    }

    /**
     * Tint the compound drawables of the passed component
     * @param tv - component whose compound drawables are tinted
     * @param resId - resource id color
     */
    private void setTextViewDrawableColor(TextView tv, int resId) {
        // getCompoundDrawables returns four slots (left, top, right, bottom), with null for each
        // side that has no drawable, hence the null check.
        Drawable[] drawables = tv.getCompoundDrawables();
        for (Drawable drawable : drawables) {
            if (drawable != null) {
                // SRC_IN keeps the drawable's shape and replaces its pixels with the resolved
                // color.
                drawable.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(tv.getContext(), resId), PorterDuff.Mode.SRC_IN));
            }
        }
    }

    /**
     * Load list of devices
     */
    private void startDevicesListLoading() {
        // Disable the option to replace a device
        replaceDeviceButton.setEnabled(false);
        // The button becomes enabled and focusable again only in onItemClick, once the user has
        // picked a device.
        replaceDeviceButton.setFocusable(false);
        // Results are delivered on the main thread. doOnSubscribe shows the loading dialog, and
        // doOnTerminate hides it after either success or error.
        compositeDisposable.add(getDevicesUseCase.getDevices()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> manageLoadingDialog(true))
                .doOnTerminate(() -> manageLoadingDialog(false))
                .subscribe(response -> loadDevicesListCompleted(response.getDeviceList()),
                    throwable -> {
                        // Any throwable is wrapped in a LoadDataException so that it can be
                        // reduced to an Error.Codes value.
                        Error.Codes errorType = new LoadDataException(throwable).getError();
                        showDevicesListError(errorType);
                    }));
    }

    /**
     * Replace selected ServiceDevice
     *
     * @param selectedDevice - device that will be replaced
     */
    private void replaceDevice(ServiceDevice selectedDevice) {
        // Uses the same pattern as the list load: results on the main thread, with the dialog
        // shown on subscribe and hidden on either outcome.
        compositeDisposable.add(replaceDeviceUseCase.replaceDevice(selectedDevice)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> manageLoadingDialog(true))
                .doOnTerminate(() -> manageLoadingDialog(false))
                .subscribe(this::replaceDeviceCompleted,
                        throwable -> {
                            // Unlike the list-loading handler, this one casts rather than wraps,
                            // so it requires the replace use case to fail only with
                            // LoadDataException.
                            LoadDataException exception = (LoadDataException) throwable;
                            Error.Codes error = exception.getError();
                            showReplaceError(error);
                        }));
    }

    /**
     * Handle loading of devices list.
     *
     * @param devices - devices list
     */
    private void loadDevicesListCompleted(List<ServiceDevice> devices) {
        // The list goes to the adapter before the form is made visible, so the form appears with
        // its rows already filled.
        adapter.setDevices(devices);
        formView.setVisibility(View.VISIBLE);
    }

    /**
     * Handle device replacement as completed
     */
    private void replaceDeviceCompleted() {
        // After a successful replacement the init-device flag is set to true, and only when that
        // completes is the login reported.
        compositeDisposable.add(setInitDeviceUseCase.setInitDevice(true)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    // requireContext throws if the fragment has been detached by the time the flag
                    // is saved.
                    presenter.onUserLogged(requireContext());
                    // The fragment registers with ExternalResources only when that library has
                    // been initialized.
                    if (ExternalResources.isInitialized()) {
                        ExternalResources.getInstance().register(this);
                    }
                }));
    }

    /**
     * Handle error during devices loading.
     *
     * @param errorType  - type of error
     */
    private void showDevicesListError(Error.Codes errorType) {
        showError(errorType);
    }

    /**
     * Handle error during device replacement
     *
     * @param errorType - error type
     */
    private void showReplaceError(Error.Codes errorType) {
        // show error
        showError(errorType);
    }

    @Override
    public void onClick(View view) {
        // Both ids are the buttons that onCreateView registered with this listener.
        switch (view.getId()) {
            case R.id.replace_device:
                // The replace button is also disabled until a row is tapped, so this check only
                // matters if a click arrives with nothing selected.
                if(selectedDevice != null) {
                    replaceDevice(selectedDevice);
                }
                break;
            case R.id.devices_logout:
                logout();
                break;
            default:
                // do nothing
                break;
        }
    }

    @Override
    public void onItemClick(ServiceDevice device) {
        // Each row tap enables the button and overwrites any earlier selection, so the last tapped
        // device is the one replaced.
        replaceDeviceButton.setEnabled(true);
        replaceDeviceButton.setFocusable(true);
        selectedDevice = device;
    }

    @Override
    public boolean onBackPressed() {
        // Returning true consumes the back press and turns it into a logout. When the fragment is
        // detached it returns false and leaves the press to the caller.
        if(getActivity() != null) {
            logout();
            return true;
        }

        return false;
    }

    private void logout() {
        // doOnTerminate moves to the login screen whether logout completes or fails. This
        // subscription is not added to compositeDisposable, so destroying the view does not cancel
        // it.
        logoutUseCase.logout()
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(this::transferToLoginScreen)
                .subscribe();
    }

    private void transferToLoginScreen() {
        // Navigation happens only if the host activity implements TransferToLoginScreenListener. A
        // null activity after detach fails the instanceof check, and then nothing happens.
        FragmentActivity activity = getActivity();
        if (activity instanceof TransferToLoginScreenListener) {
            ((TransferToLoginScreenListener) activity).transferToLoginScreen();
        }
    }
}
