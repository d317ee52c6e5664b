/*
 * Drives the settings screens in Robolectric against a local BackendStandIn, which setUp starts
 * through TestEnv and then logs into before every test. Most tests host one fragment the way the
 * app's callers do. They call startActivityWithFragment from a plain activity, then build a
 * SelsatiaFragmentActivity from the intent that call recorded. Then they click views, run the main
 * looper or await a condition, and check the screen, the Settings or SecureStorage singletons, or
 * the backend's loaded data. The activity field is shared by host, text, changePassword and
 * errorShown, so a test must call host before the other helpers.
 */
package com.selsatia.golive.fragment.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static com.selsatia.golive.TestEnv.await;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.selsatia.golive.GuideActivity;
import com.selsatia.golive.MenuManager;
import com.selsatia.golive.R;
import com.selsatia.golive.SelsatiaFragmentActivity;
import com.selsatia.golive.TestEnv;
import com.selsatia.golive.activity.login.LoginActivity;
import com.selsatia.golive.backend.BackendStandIn;
import com.selsatia.golive.data.SecureStorage;
import com.selsatia.golive.data.Settings;
import com.selsatia.golive.dialog.ErrorDialog;
import com.selsatia.golive.fragment.settings.changelanguage.ChangeLanguageFragment;
import com.selsatia.golive.fragment.settings.changepassword.ChangePasswordFragment;
import com.selsatia.golive.fragment.settings.d2g.D2gSettingsFragment;
import com.selsatia.golive.fragment.settings.general.GeneralSettingsFragment;
import com.selsatia.golive.model.SendUsageStatistics;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;


/** The settings screens, hosted the way their callers start them, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * The Robolectric application, used to read the Settings and SecureStorage singletons that the
     * screens write to.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private BackendStandIn backend;
    private SelsatiaFragmentActivity activity;

    @Before
    public void setUp() {
        // Kept so tests can read data() after requests have changed the loaded JSON in place, such
        // as a removed device or a new password.
        backend = TestEnv.start();
        TestEnv.logIn();
    }

    /**
     * Replaces any earlier host in the activity field, so a test can host a second screen, as the
     * language test does after its restart.
     */
    private void host(Class<? extends Fragment> screen) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // Under Robolectric this start is only recorded on the plain activity, so it does not
        // launch anything by itself.
        SelsatiaFragmentActivity.startActivityWithFragment(from, screen.getName(), null);
        // getNextStartedActivity consumes that recorded intent, so the fragment reaches the built
        // host with the same extras a real caller would send.
        activity = Robolectric.buildActivity(SelsatiaFragmentActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    /**
     * Reads from the current host only, and throws if the id is missing from its layout or is not
     * a TextView.
     */
    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void changePassword(String oldPassword, String newPassword, String repeat) {
        ((TextView) activity.findViewById(R.id.old_password)).setText(oldPassword);
        ((TextView) activity.findViewById(R.id.new_password)).setText(newPassword);
        ((TextView) activity.findViewById(R.id.repeat_new_password)).setText(repeat);
        // Each call overwrites all three fields before submitting, so one screen can be submitted
        // repeatedly with different input.
        activity.findViewById(R.id.change_password_submit).performClick();
    }

    /**
     * Returns the message of the ErrorDialog's AlertDialog, then dismisses it and runs the main
     * looper until the fragment is removed.
     */
    private String errorShown() throws InterruptedException {
        // Without the dismissal and idle below, the next call would find the old dialog by its tag
        // at once and return its stale message.
        await(() -> activity.getSupportFragmentManager().findFragmentByTag(ErrorDialog.TAG) != null);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(ErrorDialog.TAG);
        String message = shadowOf((AlertDialog) dialog.getDialog()).getMessage().toString();
        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        return message;
    }

    @Test
    public void theRegisteredDevicesAreListedAndOneIsDeleted() throws Exception {
        host(GeneralSettingsFragment.class);
        RecyclerView devices = activity.findViewById(R.id.settings_devices_list);
        // Both conditions are needed because the count label can change before the RecyclerView
        // lays out its rows, and getChildAt(0) below needs a laid-out row.
        await(() -> "2 of 3 devices".equals(text(R.id.devices_count)) && devices.getChildCount() == 2);
        devices.getChildAt(0).performClick();
        // The row click must show an AlertDialog whose positive button leads to the device's
        // removal on the backend, which drops it from the account's "devices" array.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> "1 of 3 devices".equals(text(R.id.devices_count)));
        assertEquals(1, devices.getAdapter().getItemCount());
        // The first account's remaining device, read straight from the backend's live JSON.
        assertEquals("anna-tablet", backend.data().getAsJsonArray("accounts").get(0).getAsJsonObject()
                .getAsJsonArray("devices").get(0).getAsJsonObject().get("id").getAsString());
    }

    @Test
    public void theUsageStatisticsAndMobileQualitySwitchesAreSaved() {
        host(GeneralSettingsFragment.class);
        activity.findViewById(R.id.usage_statistics_switch).performClick();
        activity.findViewById(R.id.video_quality_switch).performClick();
        // Runs anything the two clicks posted to the main looper before the stored settings are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // One click per switch must yield these values, so both switches are expected to start in
        // the opposite state.
        assertEquals(SendUsageStatistics.ENABLED, Settings.getInstance(app).getSendAnonymousUsageStatistics());
        assertTrue(Settings.getInstance(app).isLowVideoQualityInMobileNetwork());
    }

    @Test
    public void aPasswordChangeChecksTheOldAndTheRepeatedPassword() throws Exception {
        host(ChangePasswordFragment.class);
        // A wrong current password with a matching repeat isolates the first check.
        changePassword("wrong", "secret99", "secret99");
        assertEquals("The current password is wrong.", errorShown());
        // The correct old password but a different repeat isolates the second check; the earlier
        // error was already dismissed by errorShown.
        changePassword(TestEnv.PASSWORD, "secret99", "secret98");
        assertEquals("The new passwords do not match.", errorShown());
        // Clears the latest-dialog record, so the await below passes only for a dialog shown after
        // this submit and not for the ErrorDialog's AlertDialog from the step before.
        ShadowAlertDialog.reset();
        changePassword(TestEnv.PASSWORD, "secret99", "secret99");
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // Confirming the success dialog must finish the screen; the backend has already stored the
        // new password on the account, as the last assertion reads.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals("secret99", backend.data().getAsJsonArray("accounts").get(0).getAsJsonObject().get("password").getAsString());
    }

    @Test
    public void anotherLanguageSwitchesTheStrings() {
        host(ChangeLanguageFragment.class);
        ListView languages = (ListView) activity.findViewById(R.id.language_list);
        // Position 1 is French, and position 0 is expected to be the checked, current language.
        assertEquals("Français", languages.getItemAtPosition(1));
        assertEquals(0, languages.getCheckedItemPosition());
        // The ListView dispatches the click without a row view; position and id are both 1.
        languages.performItemClick(null, 1, 1);
        // Picking a language must restart at LoginActivity and finish this host.
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // A fresh host reads the saved language, so the general screen's button shows the French
        // string.
        host(GeneralSettingsFragment.class);
        assertEquals("Langue", text(R.id.btn_change_language));
    }

    @Test
    public void theD2gQualityAndWifiOnlyAreSaved() {
        host(D2gSettingsFragment.class);
        activity.findViewById(R.id.rbtn_low).performClick();
        activity.findViewById(R.id.d2g_wifi_only_switch).performClick();
        assertEquals("LOW", Settings.getInstance(app).getD2gQuality(null));
        assertFalse(Settings.getInstance(app).isD2gWifiOnly(true));
    }

    @Test
    public void logOutReturnsToLogin() throws Exception {
        // Logout is reached through the guide's menu rather than through host, so settings open as
        // they do from the guide.
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        guide.getMenuManager().open(MenuManager.MenuItem.SETTINGS);
        // Lets the menu's fragment transaction run so the logout button exists.
        shadowOf(Looper.getMainLooper()).idle();
        guide.findViewById(R.id.settings_logout_btn).performClick();
        // peek leaves the intent in place, so getNextStartedActivity below still returns it.
        await(() -> shadowOf(guide).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        // Logout must also clear the stored token.
        assertNull(SecureStorage.getInstance(app).loadBasToken());
    }
}
