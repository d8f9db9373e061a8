/*
 * Logs screen lifecycle events at debug level and, on a purchase, sets the "locked" preference
 * that other classes read.
 */
package com.weldevio.englishlearner;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.util.Log;

/**
 * Logs what the screens do, and records a purchase that went through.
 */
public class ActivityTracker {

    private static final String TAG = "ActivityTracker";

    /**
     * Tags every line ActivityTracker with the screen's simple class name, so a resumed
     * SuperMainActivity logs "SuperMainActivity resumed".
     */
    private static void log(Activity activity, String event) {
        Log.d(TAG, activity.getClass().getSimpleName() + " " + event);
    }

    public static void onActivityCreated(Activity activity) {
        log(activity, "created");
    }

    public static void onActivityResumed(Activity activity) {
        log(activity, "resumed");
    }

    public static void onActivityDestroyed(Activity activity) {
        log(activity, "destroyed");
    }

    public static class Purchases {

        /**
         * Sets "locked", the flag that the splash, the speaker and the ads read once the app is
         * bought.
         */
        public static void onProductPurchased(Activity activity) {
            // apply() changes the in-memory preferences at once and writes the file later, so a
            // read right after this call already sees true.
            PreferenceManager.getDefaultSharedPreferences(activity).edit()
                    .putBoolean("locked", true).apply();
            log(activity, "purchase recorded");
        }
    }
}
