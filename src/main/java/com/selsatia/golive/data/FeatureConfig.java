/*
 * Reads and writes on/off switches for app features through Settings, keyed by the FEATURE_*
 * names, while cast, video quality, GCM and connected apps are fixed in code and cannot be
 * switched. Each setter pairs with a getter on the same key, and the getter's second argument is
 * the value returned when nothing has been stored yet.
 */
package com.selsatia.golive.data;

import com.selsatia.golive.App;

public class FeatureConfig {
    public static final String FEATURE_LIVE = "feature_live";
    public static final String FEATURE_VOD = "feature_vod";
    public static final String FEATURE_TV_SERIES = "feature_tv_series";
    public static final String FEATURE_D2G = "feature_d2g";


    private FeatureConfig(){
        // Throws so that even reflective construction fails, because every member is static.
        throw new IllegalAccessError("Utility class");
    }

    protected static Settings getSettings(){
        // Fetched again on every call rather than held in a field.
        return Settings.getInstance(App.getContext());
    }
    //region API
    public static void setFeatureLiveEnabled(boolean enabled){
        getSettings().setFeatureEnabled(FEATURE_LIVE, enabled);
    }
    public static boolean isFeatureLiveEnabled(){
        // Live and VOD count as enabled until set otherwise, while TV series and D2G below count
        // as disabled until set.
        return getSettings().isFeatureEnabled(FEATURE_LIVE, true);
    }
    public static void setFeatureVodEnabled(boolean enabled){
        getSettings().setFeatureEnabled(FEATURE_VOD, enabled);
    }
    public static boolean isFeatureVodEnabled(){
        return getSettings().isFeatureEnabled(FEATURE_VOD, true);
    }
    public static void setFeatureTvSeriesEnabled(boolean enabled){
        getSettings().setFeatureEnabled(FEATURE_TV_SERIES, enabled);
    }
    public static boolean isFeatureTvSeriesEnabled(){
        return getSettings().isFeatureEnabled(FEATURE_TV_SERIES, false);
    }
    public static boolean isFeatureCastEnabled(){
        return true;
    }
    public static boolean isFeatureVideoQualityEnabled(){
        return true;
    }
    public static boolean isFeatureGcmEnabled(){
        return true;
    }
    public static boolean isFeatureConnectedAppsEnabled(){
        return false;
    }

    public static void setFeatureD2gEnabled(boolean enabled){
        getSettings().setFeatureEnabled(FEATURE_D2G, enabled);
    }
    public static boolean isFeatureD2gEnabled(){
        return getSettings().isFeatureEnabled(FEATURE_D2G, false);
    }
    //endregion

}
