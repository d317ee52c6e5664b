/*
 * Keeps app settings in one private SharedPreferences file behind a single, lazily built instance.
 * Each getter reads its key with a fixed or caller-given default. Each setter writes through
 * apply(), which makes the value readable at once and saves it to disk in the background. The
 * inner RemoteResources object reads the same file and holds branding values under keys that start
 * with "rr_". Its map() fills them in one edit, and until then its getters return built-in
 * defaults. A synchronized counter in the same file hands out notification ids.
 */
package com.selsatia.golive.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.selsatia.golive.R;
import com.selsatia.golive.model.SendUsageStatistics;
import com.selsatia.golive.utils.remote.exception.RemoteResourcesException;

import fr.quaratra.externalresources.ExternalResources;

/**
 * App settings in the private "app_settings" preferences file.
 */
public class Settings {
    private static final String PREFERENCES_FILE_NAME = "app_settings";
    private static final String KEY_BACKEND_BASE_URL = "backend_base_url";
    private static final String KEY_CHANNEL_COUNT = "channel_count";
    private static final String KEY_DENY_CHECK_VERSION = "deny_check_version";
    private static final String KEY_LOW_VIDEO_QUALITY = "low_video_quality_in_mobile_network";
    private static final String KEY_SEND_USAGE_STATISTICS = "send_anonymous_usage_statistics";
    private static final String KEY_SIGN_OUT_VISIBLE = "sign_out_button_visible";
    private static final String KEY_CHANGE_PASSWORD_VISIBLE = "change_password_button_visible";
    private static final String KEY_LOGIN = "login";
    private static final String KEY_D2G_WIFI_ONLY = "d2g_wifi_only";
    private static final String KEY_D2G_QUALITY = "d2g_quality";
    private static final String KEY_CELLULAR_WARNING_SHOWN = "warning_for_download_in_cellular_shown";
    private static final String KEY_NOTIFICATION_ID = "notification_id";

    /**
     * Volatile so that the double-checked lock in getInstance hands other threads a fully built
     * object.
     */
    private static volatile Settings instance;

    private final SharedPreferences preferences;
    private final String defaultBackendBaseUrl;
    /**
     * There is one object per Settings, and getRemoteResources returns it to every caller; as an
     * inner class it reads this object's preferences.
     */
    private final RemoteResources remoteResources = new RemoteResources();

    /**
     * The first caller's context builds the instance; contexts passed on later calls are ignored.
     */
    public static Settings getInstance(Context context) {
        if (instance == null) {
            synchronized (Settings.class) {
                if (instance == null)
                    instance = new Settings(context);
            }
        }
        return instance;
    }

    private Settings(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES_FILE_NAME, Context.MODE_PRIVATE);
        // The built-in backend URL is read once from resources, and getBackendBaseUrl returns it
        // whenever no URL has been saved. A saved URL stays until setBackendBaseUrl overwrites it.
        defaultBackendBaseUrl = context.getString(R.string.backend_base_url);
    }

    public String getBackendBaseUrl() {
        return preferences.getString(KEY_BACKEND_BASE_URL, defaultBackendBaseUrl);
    }

    public void setBackendBaseUrl(String url) {
        preferences.edit().putString(KEY_BACKEND_BASE_URL, url).apply();
    }

    public void setChannelCount(int count) {
        preferences.edit().putInt(KEY_CHANNEL_COUNT, count).apply();
    }

    /**
     * The feature name is used as the key itself, so it must differ from every fixed key in this
     * file, or the two would share one value.
     */
    public boolean isFeatureEnabled(String feature, boolean defaultValue) {
        return preferences.getBoolean(feature, defaultValue);
    }

    public void setFeatureEnabled(String feature, boolean enabled) {
        preferences.edit().putBoolean(feature, enabled).apply();
    }

    public RemoteResources getRemoteResources() {
        return remoteResources;
    }

    public boolean isDenyCheckVersion() {
        return preferences.getBoolean(KEY_DENY_CHECK_VERSION, false);
    }

    public void denyVersionCheck(boolean deny) {
        preferences.edit().putBoolean(KEY_DENY_CHECK_VERSION, deny).apply();
    }

    public boolean isLowVideoQualityInMobileNetwork() {
        return preferences.getBoolean(KEY_LOW_VIDEO_QUALITY, false);
    }

    public boolean getLowVideoQualityInMobileNetwork() {
        return isLowVideoQualityInMobileNetwork();
    }

    public void setLowVideoQualityInMobileNetwork(boolean enabled) {
        preferences.edit().putBoolean(KEY_LOW_VIDEO_QUALITY, enabled).apply();
    }

    public SendUsageStatistics getSendAnonymousUsageStatistics() {
        // The stored text must be an enum constant name, as the setter writes it. valueOf throws
        // IllegalArgumentException for anything else, so renaming a constant breaks reading values
        // saved before. DISABLED is returned until a value is set.
        return SendUsageStatistics.valueOf(preferences.getString(KEY_SEND_USAGE_STATISTICS, SendUsageStatistics.DISABLED.name()));
    }

    public void setSendAnonymousUsageStatistics(SendUsageStatistics value) {
        preferences.edit().putString(KEY_SEND_USAGE_STATISTICS, value.name()).apply();
    }

    public boolean isSignOutButtonVisible() {
        // The sign-out and change-password buttons both count as visible until set otherwise.
        return preferences.getBoolean(KEY_SIGN_OUT_VISIBLE, true);
    }

    public void setSignOutButtonVisible(boolean visible) {
        preferences.edit().putBoolean(KEY_SIGN_OUT_VISIBLE, visible).apply();
    }

    public boolean isChangePasswordButtonVisible() {
        return preferences.getBoolean(KEY_CHANGE_PASSWORD_VISIBLE, true);
    }

    public void setChangePasswordButtonVisible(boolean visible) {
        preferences.edit().putBoolean(KEY_CHANGE_PASSWORD_VISIBLE, visible).apply();
    }

    public String getLogin() {
        return preferences.getString(KEY_LOGIN, "");
    }

    public void saveLogin(String login) {
        preferences.edit().putString(KEY_LOGIN, login).apply();
    }

    /**
     * The caller passes the default, so an unset value depends on the call site.
     */
    public boolean isD2gWifiOnly(boolean defaultValue) {
        return preferences.getBoolean(KEY_D2G_WIFI_ONLY, defaultValue);
    }

    public void setD2gWifiOnly(boolean wifiOnly) {
        preferences.edit().putBoolean(KEY_D2G_WIFI_ONLY, wifiOnly).apply();
    }

    public String getD2gQuality(String defaultValue) {
        return preferences.getString(KEY_D2G_QUALITY, defaultValue);
    }

    public void saveD2gQuality(String quality) {
        preferences.edit().putString(KEY_D2G_QUALITY, quality).apply();
    }

    public boolean isWarningForDownloadInCellularShow() {
        return preferences.getBoolean(KEY_CELLULAR_WARNING_SHOWN, false);
    }

    public void setWarningForDownloadInCellularShow(boolean shown) {
        preferences.edit().putBoolean(KEY_CELLULAR_WARNING_SHOWN, shown).apply();
    }

    /**
     * Synchronized on this instance so two callers cannot read the same value. apply() updates the
     * in-memory value before returning, so the next call sees it. On a fresh file the first call
     * returns 1, then 2, 3 and so on, and the count carries over restarts.
     */
    public synchronized int incrementAndGetNotificationId() {
        int id = preferences.getInt(KEY_NOTIFICATION_ID, 0) + 1;
        preferences.edit().putInt(KEY_NOTIFICATION_ID, id).apply();
        return id;
    }

    /**
     * Branding from the remote resources, kept in the same preferences; defaults until it arrives.
     */
    public class RemoteResources {
        private static final String KEY_PRIMARY_COLOR = "rr_primary_color";
        private static final String KEY_SECONDARY_COLOR = "rr_secondary_color";
        private static final String KEY_THIRD_COLOR = "rr_third_color";
        private static final String KEY_LOGO_URL = "rr_logo_url";
        private static final String KEY_BACKGROUND = "rr_background";
        private static final String KEY_EVENT_PREVIEW_IMAGE_URL = "rr_event_preview_image_url";
        private static final String KEY_VERSION = "rr_version";
        private static final String KEY_FORCE_UPDATE = "rr_force_update";
        /**
         * The defaults are packed ARGB ints with full alpha in the top byte, which is the layout
         * withAlpha works on.
         */
        private static final int DEFAULT_PRIMARY_COLOR = 0xFFFFFFFF;
        private static final int DEFAULT_SECONDARY_COLOR = 0xFF1E88E5;
        private static final int DEFAULT_THIRD_COLOR = 0xFF000000;

        public int getPrimaryColor() {
            return preferences.getInt(KEY_PRIMARY_COLOR, DEFAULT_PRIMARY_COLOR);
        }

        /**
         * Returns the stored or default primary color with its alpha byte replaced.
         */
        public int getPrimaryColorWithAlpha(int alpha) {
            return withAlpha(getPrimaryColor(), alpha);
        }

        public int getSecondaryColor() {
            return preferences.getInt(KEY_SECONDARY_COLOR, DEFAULT_SECONDARY_COLOR);
        }

        public int getThirdColorWithAlpha(int alpha) {
            return withAlpha(preferences.getInt(KEY_THIRD_COLOR, DEFAULT_THIRD_COLOR), alpha);
        }

        public String getLogoUrl() {
            return preferences.getString(KEY_LOGO_URL, "");
        }

        public String getBackground() {
            return preferences.getString(KEY_BACKGROUND, "");
        }

        public String getEventPreviewImageUrl() {
            return preferences.getString(KEY_EVENT_PREVIEW_IMAGE_URL, "");
        }

        /**
         * Returns 0 until map has stored a version.
         */
        public long getVersion() {
            return preferences.getLong(KEY_VERSION, 0);
        }

        public boolean forceUpdate() {
            return preferences.getBoolean(KEY_FORCE_UPDATE, false);
        }

        /**
         * Reads the branding keys from the loaded resources, stores them with their version, then
         * runs onMapped.
         */
        public void map(ExternalResources resources, Runnable onMapped) throws RemoteResourcesException {
            // All puts go into one editor that only the final apply() saves. If any read throws
            // first, none of the new values is stored and the previous branding stays.
            try {
                preferences.edit()
                        .putInt(KEY_PRIMARY_COLOR, resources.getColor("primaryColor"))
                        .putInt(KEY_SECONDARY_COLOR, resources.getColor("secondaryColor"))
                        .putInt(KEY_THIRD_COLOR, resources.getColor("thirdColor"))
                        .putString(KEY_LOGO_URL, resources.getString("logoUrl"))
                        .putString(KEY_BACKGROUND, resources.getString("background"))
                        .putString(KEY_EVENT_PREVIEW_IMAGE_URL, resources.getString("eventPreviewImageUrl"))
                        .putLong(KEY_VERSION, resources.getInteger("version"))
                        .apply();
            } catch (IllegalArgumentException e) {
                // onMapped does not run on this path; the caller gets the checked exception with
                // the cause attached.
                throw new RemoteResourcesException("Branding values could not be read", e);
            }
            // Runs on the calling thread after apply, when the getters already return the new
            // values.
            onMapped.run();
        }

        private int withAlpha(int color, int alpha) {
            // Keeps the low 24 RGB bits and puts alpha in the top byte: alpha 0x80 on 0xFF1E88E5
            // gives 0x801E88E5. Only alpha from 0 to 255 fits; higher bits are shifted out of the
            // int.
            return (color & 0x00FFFFFF) | (alpha << 24);
        }
    }
}
