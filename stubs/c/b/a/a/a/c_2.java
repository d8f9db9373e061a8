// Stand-in for the app store's in-app billing service: every purchase answers unpaid unless a
// test has called allowOnePaidPurchase for that product; owned products live in a
// SharedPreferences file of this stand-in (fresh per Robolectric test).
package c.b.a.a.a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class c_2 {

    /** Error code passed to c_3.a(int, Throwable) when the purchase was not paid. */
    public static final int ERROR_NOT_PAID = 1;

    private static final String PREFS = "billing-standin";
    private static final String OWNED = "owned:";
    private static final String ALLOWED = "allowed:";

    /** The app's listener for billing events; all calls arrive on the main thread. */
    public interface c_3 {
        /** The product was bought and is now owned. */
        void a(String productId, h_2 details);

        /** The billing service is ready. */
        void b();

        /** A purchase did not go through. */
        void a(int errorCode, Throwable error);

        /** Owned purchases were restored. */
        void a();
    }

    private final SharedPreferences prefs;
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile c_3 handler;

    public c_2(Context context, String licenseKey, String merchantId, c_3 handler) {
        this.prefs = store(context);
        this.handler = handler;
        post(h -> h.b());
        if (!d().isEmpty()) {
            post(h -> h.a());
        }
    }

    /** Whether the billing service is available on this device: always. */
    public static boolean a(Context context) {
        return true;
    }

    /**
     * Test hook: lets the next purchase of productId be paid. Only that one purchase is paid; the
     * permission is stored with this stand-in's preferences, so it ends with the test.
     */
    public static void allowOnePaidPurchase(Context context, String productId) {
        store(context).edit().putBoolean(ALLOWED + productId, true).commit();
    }

    /** Whether productId is owned. */
    public boolean c(String productId) {
        return prefs.getBoolean(OWNED + productId, false);
    }

    /** The ids of all owned products. */
    public List<String> d() {
        List<String> owned = new ArrayList<>();
        for (String key : prefs.getAll().keySet()) {
            if (key.startsWith(OWNED)) {
                owned.add(key.substring(OWNED.length()));
            }
        }
        Collections.sort(owned);
        return owned;
    }

    /**
     * Buys productId. The answer comes later on the main thread: a(productId, details) when a
     * test allowed this purchase to be paid, otherwise a(errorCode, null).
     */
    public boolean a(Activity activity, String productId) {
        if (handler == null) {
            return false;
        }
        // Unlike a store's billing, no purchase screen is shown; the outcome rests only on the
        // permission the test stored.
        if (prefs.getBoolean(ALLOWED + productId, false)) {
            prefs.edit().remove(ALLOWED + productId).putBoolean(OWNED + productId, true).commit();
            post(h -> h.a(productId, new h_2(productId)));
        } else {
            post(h -> h.a(ERROR_NOT_PAID, null));
        }
        return true;
    }

    /** Handles an activity result; this stand-in starts no activity, so it never does. */
    public boolean a(int requestCode, int resultCode, Intent data) {
        return false;
    }

    /** Releases the service: no more callbacks reach the handler. */
    public void f() {
        handler = null;
    }

    private static SharedPreferences store(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private interface Call {
        void to(c_3 h);
    }

    private void post(Call call) {
        main.post(() -> {
            c_3 h = handler;
            if (h != null) {
                call.to(h);
            }
        });
    }
}
