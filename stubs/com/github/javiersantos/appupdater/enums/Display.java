// Stand-in for the update checker's ways to show an available update.
package com.github.javiersantos.appupdater.enums;

public enum Display {
    /**
     * Only DIALOG here; the library also offers SNACKBAR and NOTIFICATION.
     */
    DIALOG
}
