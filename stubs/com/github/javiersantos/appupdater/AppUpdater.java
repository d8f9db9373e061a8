// Stand-in for the app store's update check: the store's latest release is always the installed
// version, so no update is ever found and nothing is shown.
package com.github.javiersantos.appupdater;

import android.content.Context;
import android.content.pm.PackageManager;

import com.github.javiersantos.appupdater.enums.Display;

public class AppUpdater {
    private final Context context;
    private Display display = Display.DIALOG;

    public AppUpdater(Context context) {
        this.context = context;
    }

    /** How an available update would be shown. */
    public void setDisplay(Display display) {
        this.display = display;
    }

    /** Checks the store for a version newer than the installed one; there never is one. */
    public void a() {
        try {
            // The installed version is what the stand-in store reports as its latest release.
            context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Unknown package: nothing to compare, nothing to show.
        }
    }
}
