/*
 * Checks the policy screen: the toolbar title, a WebView loaded from HTML data that holds a
 * Privacy Policy heading, and a Share action whose chooser carries the app's store page address.
 */
package com.weldevio.englishlearner;

import static com.weldevio.englishlearner.Screens.app;
import static com.weldevio.englishlearner.Screens.open;
import static com.weldevio.englishlearner.Screens.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PolicyTest {

    @Test
    public void showsThePolicyUnderItsTitleAndSharesTheAppLink() {
        Policy screen = open(Policy.class);
        assertEquals("Privacy Policy", ((Toolbar) screen.findViewById(R.id.policy_toolbar)).getTitle());
        WebView page = screen.findViewById(R.id.privactText);
        // Reads the last loadDataWithBaseURL call recorded for the WebView, so the page must be
        // loaded from a string rather than from a URL.
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("<h2>Privacy Policy</h2>"));

        shown(screen, "Share").performClick();
        Intent share = shadowOf(app()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id="));
    }
}
