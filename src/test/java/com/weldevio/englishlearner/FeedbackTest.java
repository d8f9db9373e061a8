/*
 * Submits the feedback form and checks the outcomes. A blank field or a disconnected network keeps
 * the screen open with a toast. A running server stores one tab-separated line and the screen
 * closes. A failed post leaves the form open with a retry toast.
 */
package com.weldevio.englishlearner;

import static com.weldevio.englishlearner.Screens.await;
import static com.weldevio.englishlearner.Screens.app;
import static com.weldevio.englishlearner.Screens.open;
import static com.weldevio.englishlearner.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.EditText;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    /**
     * Fills name, place and comment and presses submit, returning the screen so the caller can
     * check whether it is finishing.
     */
    private static Feedback send(String name, String place, String comment) {
        Feedback screen = open(Feedback.class);
        ((EditText) screen.findViewById(R.id.nameField)).setText(name);
        ((EditText) screen.findViewById(R.id.placeField)).setText(place);
        ((EditText) screen.findViewById(R.id.commentField)).setText(comment);
        screen.findViewById(R.id.submitButton).performClick();
        return screen;
    }

    @Test
    public void anEmptyFieldOrNoNetworkIsRefused() {
        assertFalse(send("Ann", "", "Nice").isFinishing());
        assertEquals("Something is missing..", toast());
        // A network that is there but not connected counts as none.
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        assertFalse(send("Ann", "Leeds", "Nice").isFinishing());
        assertEquals("No Network", toast());
    }

    @Test
    public void aFullFormReachesTheServerAndTheScreenCloses() throws Exception {
        // Needs the feedback.dir system property to name a directory that holds feedback.p12,
        // which is passed to the server along with a fresh store file.
        Path dir = Paths.get(System.getProperty("feedback.dir"));
        Path store = Files.createTempFile(dir, "store", ".txt");
        // Runs the server source file with the current JDK's java launcher; stderr is merged so
        // the first line read is the server's own output.
        Process server = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
                "stubs/feedback-server/FeedbackServer.java", dir.resolve("feedback.p12").toString(), store.toString())
                .redirectErrorStream(true).start();
        try {
            // Blocks until the server's "listening" line, so the form is not sent before the
            // server accepts connections.
            assertEquals("listening", new BufferedReader(new InputStreamReader(server.getInputStream())).readLine());
            Feedback screen = send("Ann", "Leeds", "Nice app");
            // The send completes later, so the test waits for the screen to close before checking
            // it.
            await(screen::isFinishing);
            assertTrue(screen.isFinishing());
            List<String> kept = Files.readAllLines(store);
            assertEquals(1, kept.size());
            // The fields are kept in order, separated by tabs, followed by a version marker whose
            // value the check leaves open.
            assertTrue(kept.get(0).startsWith("Ann\tLeeds\tNice app\tver.:- "));
        } finally {
            // Ends the server process even when an assertion fails, so no process outlives the
            // test.
            server.destroy();
            server.waitFor();
        }
    }

    @Test
    public void aFailedPostKeepsTheFormForAnotherTry() throws InterruptedException {
        // No feedback server runs here, so the post fails.
        Feedback screen = send("Ann", "Leeds", "Nice app");
        // Waits for the failure toast, which also arrives later, before checking that the screen
        // stays open.
        await(() -> "Could not send, try again".equals(toast()));
        assertEquals("Could not send, try again", toast());
        assertFalse(screen.isFinishing());
    }
}
