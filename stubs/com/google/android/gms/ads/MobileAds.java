// Stand-in for the mobile ads service: starting it only records the app id; no ads are shown.
package com.google.android.gms.ads;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MobileAds {

    /** The app ids the ads service was started with, oldest first. Tests read and clear it. */
    public static final List<String> STARTED = new CopyOnWriteArrayList<>();

    private MobileAds() {
    }

    /** Starts the ads service for appId. */
    public static void a(Context context, String appId) {
        STARTED.add(appId);
    }
}
