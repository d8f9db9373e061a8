/*
 * Clicks the purchase button of the two billing screens and checks the toast, the button label and
 * the "locked" preference that follow, plus how often ads start. Every purchase goes through c_2,
 * which answers unpaid until c_2.allowOnePaidPurchase permits one. c_2 posts its answers to the
 * main looper, so each click is followed by idle() before anything is read.
 */
package com.weldevio.englishlearner;

import static com.weldevio.englishlearner.Screens.app;
import static com.weldevio.englishlearner.Screens.idle;
import static com.weldevio.englishlearner.Screens.locked;
import static com.weldevio.englishlearner.Screens.open;
import static com.weldevio.englishlearner.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.widget.Button;

import com.google.android.gms.ads.MobileAds;
import com.weldevio.englishlearner.NewFeature.wordActivity.WordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {

    private static String label(Activity screen) {
        return ((Button) screen.findViewById(R.id.purchasePMTool)).getText().toString();
    }

    @Test
    public void aClickBeforeBillingIsReadyIsRefused() {
        // Only create() runs and the looper is not idled, unlike Screens.open, so the click comes
        // before anything posted at creation has run.
        Activity screen = Robolectric.buildActivity(BillingTester.class).create().get();
        screen.findViewById(R.id.purchasePMTool).performClick();
        assertEquals("Billing not initialized.", toast());
    }

    @Test
    public void bothScreensAnswerUnpaidUntilATestLetsThePurchaseGoThrough() {
        Class<?>[] screens = {BillingTester.class, BillingTesterQuiz.class};
        String[] products = {AppConfig.PRODUCT_ID, AppConfig.QUIZ_PRODUCT_ID};
        String[] unpaid = {"Get Now", "BUY NOW (50% Off)"};
        for (int i = 0; i < screens.length; i++) {
            // Clears the default preferences so that "locked" from the first round does not carry
            // into the second. c_2's own preferences file is kept, so each round needs its own
            // product id.
            PreferenceManager.getDefaultSharedPreferences(app()).edit().clear().commit();
            Activity screen = open(screens[i].asSubclass(Activity.class));
            assertEquals(unpaid[i], label(screen));
            screen.findViewById(R.id.purchasePMTool).performClick();
            idle();
            assertEquals("Cancelled", toast());
            assertFalse(locked());

            // Permits exactly the next purchase of this product; c_2 drops the permission as it
            // records the product owned.
            c.b.a.a.a.c_2.allowOnePaidPurchase(app(), products[i]);
            screen.findViewById(R.id.purchasePMTool).performClick();
            idle();
            assertEquals("Purchased", label(screen));
            assertTrue(locked());
        }
    }

    @Test
    public void aPurchaseStopsTheAds() {
        // STARTED is static, so it is emptied first to count only this test's starts.
        MobileAds.STARTED.clear();
        open(WordActivity.class);
        assertEquals(1, MobileAds.STARTED.size());
        Activity screen = open(BillingTester.class);
        c.b.a.a.a.c_2.allowOnePaidPurchase(app(), AppConfig.PRODUCT_ID);
        screen.findViewById(R.id.purchasePMTool).performClick();
        idle();
        open(WordActivity.class);
        assertEquals(1, MobileAds.STARTED.size());
    }
}
