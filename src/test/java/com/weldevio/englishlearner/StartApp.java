/*
 * Launches the app from its launcher intent and follows the splash screen to SuperMainActivity.
 * One test moves the paused main looper's clock by a second so that the splash's delayed start can
 * fire. It then builds the home screen with native graphics, prints its texts and saves a picture
 * of the window. The other test sets "locked" first and expects the home screen to be started
 * without moving the clock.
 */
package com.weldevio.englishlearner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as the launcher does: the splash, then the home screen, whose labels are printed
 * and whose picture goes to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    private static Activity launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.weldevio.englishlearner");
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
    }

    @Test
    public void splashOpensHomeAfterItsDelay() throws Exception {
        Activity splash = launch();
        // Expects no start before the clock moves.
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        // Runs the tasks due within the next 1000 ms. A longer splash delay leaves next null, and
        // the check below throws NullPointerException.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(SuperMainActivity.class.getName(), next.getComponent().getClassName());

        Activity home = Robolectric.buildActivity(SuperMainActivity.class, next).setup().get();
        View screen = home.getWindow().getDecorView();
        printLabels(screen);
        // The sizes come from the layout pass that setup() ran; a width or height of 0 makes
        // createBitmap throw IllegalArgumentException.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The path is relative, so the target folder must already exist in the working directory,
        // or FileNotFoundException is thrown.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void lockedSplashOpensHomeAtOnce() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putBoolean("locked", true).apply();
        Activity splash = launch();
        assertEquals(SuperMainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    private static void printLabels(View view) {
        if (view instanceof TextView) {
            System.out.println("[" + ((TextView) view).getText() + "]");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printLabels(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
