/*
 * Calls MobileAds.a with the app_id string only while the "locked" preference is false or absent;
 * once a purchase sets it, setup makes no further call.
 */
package com.weldevio.englishlearner;

import android.app.Activity;
import android.preference.PreferenceManager;

import com.google.android.gms.ads.MobileAds;

/**
 * Starts the ads service for a screen, unless a purchase has set "locked".
 */
public class AdsManager {

    public static void setup(Activity activity) {
        if (!PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("locked", false)) {
            MobileAds.a(activity, activity.getString(R.string.app_id));
        }
    }

    public static void onActivityResumed(Activity activity) {
        setup(activity);
    }
}
