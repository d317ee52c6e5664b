/*
 * Drives LoginActivity from a cold launch through each login method BackendStandIn offers and
 * checks where each one ends. Screens are read from the login_screen container, errors from the
 * ErrorDialog found by tag, and success from awaitGuide, which expects GuideActivity as the next
 * started activity while the login activity finishes. Tests shape the flow by editing
 * backend.data() before launch, such as the allowed logins, accounts or versions, or by making an
 * endpoint fail; TestEnv.start in setUp resets that data for each test.
 */
package com.selsatia.golive.activity.login;

import static com.selsatia.golive.TestEnv.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.selsatia.golive.GuideActivity;
import com.selsatia.golive.R;
import com.selsatia.golive.TestEnv;
import com.selsatia.golive.VideoPlayerActivity;
import com.selsatia.golive.backend.BackendStandIn;
import com.selsatia.golive.data.SecureStorage;
import com.selsatia.golive.dialog.CheckVersionDialog;
import com.selsatia.golive.dialog.ErrorDialog;
import com.selsatia.golive.fragment.login.CredentialLoginFragment;
import com.selsatia.golive.fragment.login.DeviceLimitFragment;
import com.selsatia.golive.fragment.login.IspLoginFragment;
import com.selsatia.golive.fragment.login.LoginOptionsFragment;
import com.selsatia.golive.fragment.login.OtpLoginFragment;
import com.selsatia.golive.fragment.login.VoucherLoginFragment;
import com.selsatia.golive.model.Error;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/** Every way in, from the launcher, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {
    private BackendStandIn backend;
    private LoginActivity activity;

    @Before
    public void setUp() {
        // No logIn() here: tests that need a saved session call it themselves before launch.
        backend = TestEnv.start();
    }

    private void launch() {
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private Fragment screen() {
        // Whatever fragment sits in login_screen; null before the first screen is added.
        return activity.getSupportFragmentManager().findFragmentById(R.id.login_screen);
    }

    private <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    /** With one allowed login its screen opens in place of the options, with no way back to them. */
    private void launchWithOnly(String type, Class<? extends Fragment> screenClass) throws InterruptedException {
        JsonArray logins = backend.data().getAsJsonArray("allowedLogins");
        // Walks from the end, so removing index i leaves the not yet visited indexes below it in
        // place.
        for (int i = logins.size() - 1; i >= 0; i--) {
            if (!type.equals(logins.get(i).getAsJsonObject().get("type").getAsString())) logins.remove(i);
        }
        launch();
        await(() -> screenClass.isInstance(screen()));
        // An empty back stack means back from this screen does not return to an options list.
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
    }

    private void awaitGuide() throws InterruptedException {
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        // The login activity finishes itself once the guide is started, and its progress view must
        // be hidden again.
        assertTrue(activity.isFinishing());
        assertEquals(View.GONE, view(R.id.login_progress).getVisibility());
    }

    private String errorShown() throws InterruptedException {
        await(() -> activity.getSupportFragmentManager().findFragmentByTag(ErrorDialog.TAG) != null);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(ErrorDialog.TAG);
        String message = shadowOf((AlertDialog) dialog.getDialog()).getMessage().toString();
        // Dismissing and idling removes the dialog, so a later errorShown call waits for a new one
        // instead of reading this one again.
        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        return message;
    }

    private void logInWithCredentials(String user, String password) {
        ((EditText) view(R.id.login_username)).setText(user);
        ((EditText) view(R.id.login_userpass)).setText(password);
        view(R.id.login_check).performClick();
    }

    @Test
    public void severalAllowedLoginsShowOneButtonEachAndCredentialsReachTheGuide() throws Exception {
        launch();
        // The options fragment appears before its buttons are shown, so the wait checks both.
        await(() -> screen() instanceof LoginOptionsFragment && view(R.id.login_credentials).getVisibility() == View.VISIBLE);
        // Buttons and labels are matched by index; the unedited data allows all four login types.
        int[] buttons = {R.id.login_credentials, R.id.login_isp, R.id.login_sms, R.id.login_voucher};
        String[] names = {"User name", "Home network", "SMS code", "Voucher"};
        for (int i = 0; i < buttons.length; i++) {
            assertTrue(view(buttons[i]).isShown());
            assertEquals(names[i], ((Button) view(buttons[i])).getText().toString());
        }

        view(R.id.login_credentials).performClick();
        await(() -> screen() instanceof CredentialLoginFragment);
        assertEquals(View.VISIBLE, view(R.id.login_downloads).getVisibility());
        logInWithCredentials(TestEnv.USER, TestEnv.PASSWORD);
        awaitGuide();
    }

    @Test
    public void emptyFieldAndWrongPasswordShowTheirErrors() throws Exception {
        launchWithOnly("CREDENTIALS", CredentialLoginFragment.class);

        // Both messages are looked up through Error.getMessage, so the test follows the app's own
        // strings.
        view(R.id.login_check).performClick();
        assertEquals(Error.getMessage(activity, Error.Codes.LOGIN_FORM_EMPTY_FIELD), errorShown());
        logInWithCredentials(TestEnv.USER, "wrong");
        assertEquals(Error.getMessage(activity, Error.Codes.NOT_AUTHENTICATED), errorShown());
    }

    @Test
    public void ispLoginShowsItsRetryAndTheRetryLogsIn() throws Exception {
        // Without an isp entry on the first account, the home-network login is refused with
        // ACCESS_DENIED, shown inline with a retry button.
        backend.data().getAsJsonArray("accounts").get(0).getAsJsonObject().remove("isp");
        launchWithOnly("ISP", IspLoginFragment.class);
        await(() -> view(R.id.login_isp_try_again).isShown());
        assertEquals(Error.getMessage(activity, Error.Codes.ACCESS_DENIED), ((TextView) view(R.id.login_isp_error_text)).getText().toString());

        // Resetting restores the account's isp entry, so the retry succeeds.
        backend.reset();
        view(R.id.login_isp_try_again).performClick();
        awaitGuide();
    }

    @Test
    public void smsCodeIsRequestedThenAccepted() throws Exception {
        launchWithOnly("OTP", OtpLoginFragment.class);
        EditText input = view(R.id.login_sms_input);
        // Number and code share one input; its hint changes to sms_verification_hint once a code
        // has been requested.
        input.setText("4790000001");
        view(R.id.login_sms_btn).performClick();
        String codeHint = activity.getString(R.string.sms_verification_hint);
        await(() -> codeHint.equals(input.getHint().toString()));

        // Back from the code step returns to the number step with the number kept, and requesting
        // again still works.
        activity.onBackPressed();
        assertEquals("4790000001", input.getText().toString());
        view(R.id.login_sms_btn).performClick();
        await(() -> codeHint.equals(input.getHint().toString()));
        input.setText("123456");
        view(R.id.login_sms_btn).performClick();
        awaitGuide();
    }

    @Test
    public void smsCodeIsStillRequestedAfterTheViewIsRecreated() throws Exception {
        launchWithOnly("OTP", OtpLoginFragment.class);
        Fragment otp = screen();
        // Detaching destroys the fragment's view and attaching builds a new one, so the input and
        // button found below belong to the new view.
        activity.getSupportFragmentManager().beginTransaction().detach(otp).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(otp).commitNow();
        EditText input = view(R.id.login_sms_input);
        input.setText("4790000001");
        view(R.id.login_sms_btn).performClick();
        String codeHint = activity.getString(R.string.sms_verification_hint);
        await(() -> codeHint.equals(input.getHint().toString()));
    }

    @Test
    public void aVoucherLogsIn() throws Exception {
        launchWithOnly("VOUCHER", VoucherLoginFragment.class);
        // The button stays disabled until the input has text.
        assertFalse(view(R.id.voucher_btn).isEnabled());
        ((EditText) view(R.id.voucher_input)).setText("GOLIVE-0000");
        view(R.id.voucher_btn).performClick();
        assertEquals("Unknown voucher", errorShown());
        ((EditText) view(R.id.voucher_input)).setText("GOLIVE-1000");
        view(R.id.voucher_btn).performClick();
        awaitGuide();
    }

    @Test
    public void atTheDeviceLimitOneDeviceIsReplacedAndLoginFinishes() throws Exception {
        launchWithOnly("CREDENTIALS", CredentialLoginFragment.class);
        // ben's account is already at its device limit, so login stops at DeviceLimitFragment.
        logInWithCredentials("ben", "ben12345");
        await(() -> screen() instanceof DeviceLimitFragment && screen().getView().isShown());
        RecyclerView list = view(R.id.devices_list);
        // The list is measured and laid out by hand at 1000 by 1000 so its rows exist as child
        // views for getChildAt.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("TV", ((TextView) list.getChildAt(0)).getText().toString());
        // Replace stays disabled until a device is chosen.
        assertFalse(view(R.id.replace_device).isEnabled());

        list.getChildAt(1).performClick();
        view(R.id.replace_device).performClick();
        awaitGuide();
        // The second account holds ben's devices; after the second listed device is replaced,
        // ben-tv remains and ben-phone is gone.
        String devices = backend.data().getAsJsonArray("accounts").get(1).getAsJsonObject().get("devices").toString();
        assertTrue(devices.contains("ben-tv") && !devices.contains("ben-phone"));
    }

    @Test
    public void backAtTheDeviceLimitLogsOutAndStartsLoginAgain() throws Exception {
        launchWithOnly("CREDENTIALS", CredentialLoginFragment.class);
        logInWithCredentials("ben", "ben12345");
        await(() -> screen() instanceof DeviceLimitFragment);
        // Back here logs out: the stored token is cleared and LoginActivity starts again.
        activity.onBackPressed();
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNull(SecureStorage.getInstance(activity).loadBasToken());
    }

    @Test
    public void aSavedSessionLogsInSilentlyOnRestart() throws Exception {
        TestEnv.logIn();
        launch();
        awaitGuide();
        // The saved token is refreshed exactly once, and the guide opens with no login screen.
        assertEquals(1, backend.hits("oauth/token"));
    }

    @Test
    public void aRefusedSavedSessionShowsTheOptionsWithTheDownloadsButton() throws Exception {
        TestEnv.logIn();
        backend.fail("oauth/token", 401, "NOT_AUTHENTICATED");
        launch();
        await(() -> view(R.id.login_credentials) != null && view(R.id.login_credentials).isShown());
        assertEquals(View.VISIBLE, view(R.id.login_downloads).getVisibility());
    }

    @Test
    public void aPlayLinkReachesTheLauncherAndPlaysItsChannelOrOpensTheGuideWithoutOne() throws Exception {
        TestEnv.logIn();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("golive://play?channelId=c01")).addCategory(Intent.CATEGORY_BROWSABLE);
        assertEquals(LoginActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0).activityInfo.name);
        activity = Robolectric.buildActivity(LoginActivity.class, link).setup().get();
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("c01", shadowOf(activity).getNextStartedActivity().getStringExtra(VideoPlayerActivity.EXTRA_CHANNEL_ID));
        // Started activities are recorded for the whole application, so the player start is
        // cleared before the second launch.
        shadowOf(activity).clearNextStartedActivities();

        // A link with no channelId opens the guide instead.
        activity = Robolectric.buildActivity(LoginActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("golive://play"))).setup().get();
        awaitGuide();
    }

    @Test
    public void aVersionThatIsNotOkShowsTheUpdateDialog() throws Exception {
        // With this version marked UPDATE_REQUIRED, launch shows CheckVersionDialog and adds no
        // login screen.
        backend.data().getAsJsonObject("versions").addProperty("4.60.6773", "UPDATE_REQUIRED");
        launch();
        await(() -> activity.getSupportFragmentManager().findFragmentByTag(CheckVersionDialog.TAG) != null);
        assertNull(screen());

        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(CheckVersionDialog.TAG);
        ((AlertDialog) dialog.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(backend.data().get("appStoreUrl").getAsString(), store.getDataString());
    }
}
