/*
 * Static helpers that the Robolectric tests share to act as host and user. Opening a screen runs
 * its lifecycle through setup() and then drains the paused main looper, so work posted during
 * start-up has run before the test reads the screen. The lock state is the boolean "locked" in the
 * default shared preferences. The speech helpers always read ShadowTextToSpeech's last instance,
 * which is the engine that any screen made most recently.
 */
package com.weldevio.englishlearner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

/** What the tests do as the host and the user: open screens, click, read what shows. */
public final class Screens {

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public static <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent(app(), screen));
    }

    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /** The intent that the app started last, after checking that it opens screen. */
    public static Intent started(Class<?> screen) {
        // Removes the intent it returns, so each started intent is read once. When none is left,
        // next is null and the next line throws NullPointerException.
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Opens the screen that the app started last. */
    public static <T extends Activity> T follow(Class<T> screen) {
        return open(screen, started(screen));
    }

    public static void idle() {
        // Runs every task due at the current clock time. Tasks posted with a delay wait until the
        // clock is moved, as StartApp does with idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main thread until done holds, for work that ends on another thread. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds of 10 ms, about five seconds. On timeout it returns without failing,
        // so callers must assert the outcome themselves.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
    }

    public static void offline() {
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
    }

    public static void lock() {
        // apply() writes to disk later, but locked() sees the value at once.
        PreferenceManager.getDefaultSharedPreferences(app()).edit().putBoolean("locked", true).apply();
    }

    public static boolean locked() {
        return PreferenceManager.getDefaultSharedPreferences(app()).getBoolean("locked", false);
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static String spoken() {
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // Null when no screen has made a speech engine yet.
        return tts == null ? null : shadowOf(tts).getLastSpokenText();
    }

    /** The last speech engine, once the host has said that it is ready. */
    public static ShadowTextToSpeech speech() {
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // Reports success by hand, so whatever the screen does on init runs inside this call.
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return tts;
    }

    /** Opens screen and closes it as the host does when the user leaves; true when its speech engine was shut down. */
    public static boolean closingShutsSpeechDown(Class<? extends Activity> screen, Intent intent) {
        Robolectric.buildActivity(screen, intent).setup().pause().stop().destroy();
        return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).isShutdown();
    }

    public static List<View> find(View root, Predicate<View> match) {
        List<View> found = new ArrayList<>();
        // Walks depth-first in child order, root first. So "top to bottom" in texts means tree
        // order, which matches the screen only for stacked layouts.
        if (match.test(root)) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(find(((ViewGroup) root).getChildAt(i), match));
            }
        }
        return found;
    }

    public static List<View> views(Activity activity, int id) {
        return find(activity.getWindow().getDecorView(), v -> v.getId() == id);
    }

    /** The texts of the views with id, top to bottom. */
    public static List<String> texts(Activity activity, int id) {
        List<String> texts = new ArrayList<>();
        for (View view : views(activity, id)) {
            texts.add(((TextView) view).getText().toString());
        }
        return texts;
    }

    /** The first view that shows label, e.g. a snackbar or its action. */
    public static View shown(Activity activity, String label) {
        // The match is exact; get(0) throws IndexOutOfBoundsException when no TextView shows
        // label.
        return find(activity.getWindow().getDecorView(),
                v -> v instanceof TextView && label.equals(((TextView) v).getText().toString())).get(0);
    }
}
