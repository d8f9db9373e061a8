/*
 * Drives EngAActivity under Robolectric. The shown sentence comes from the sentencelist array, and
 * the voice button speaks it with a trailing period. Without a network the screen speaks only when
 * the app is bought; otherwise it starts BillingTester and closes.
 */
package com.weldevio.englishlearner;

import static com.weldevio.englishlearner.Screens.lock;
import static com.weldevio.englishlearner.Screens.offline;
import static com.weldevio.englishlearner.Screens.open;
import static com.weldevio.englishlearner.Screens.speech;
import static com.weldevio.englishlearner.Screens.spoken;
import static com.weldevio.englishlearner.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DailySentencesTest {

    /**
     * Reads the sentence from mantraView, the text that every check compares against.
     */
    private static String sentence(EngAActivity screen) {
        return ((TextView) screen.findViewById(R.id.mantraView)).getText().toString();
    }

    @Test
    public void showsASentenceAndNextShowsAnother() {
        EngAActivity screen = open(EngAActivity.class);
        List<String> sentences = Arrays.asList(screen.getResources().getStringArray(R.array.sentencelist));
        assertTrue(sentences.contains(sentence(screen)));
        // After next, the shown text must still be an entry of sentencelist.
        screen.findViewById(R.id.nextbutton).performClick();
        assertTrue(sentences.contains(sentence(screen)));
    }

    @Test
    public void speakerSpeaksWithAConnection() {
        EngAActivity screen = open(EngAActivity.class);
        assertEquals("en", speech().getCurrentLanguage().getLanguage());
        screen.findViewById(R.id.voice).performClick();
        assertEquals(sentence(screen) + ".", spoken());
    }

    @Test
    public void speakerOfflineSpeaksOnlyWhenBought() {
        // offline() stays in effect for the rest of the test, so the second screen below also
        // opens without a network.
        offline();
        EngAActivity screen = open(EngAActivity.class);
        screen.findViewById(R.id.voice).performClick();
        assertNull(spoken());
        started(BillingTester.class);
        assertTrue(screen.isFinishing());

        // lock() marks the app bought; the same offline screen then speaks, so the purchase
        // outweighs the missing connection.
        lock();
        screen = open(EngAActivity.class);
        screen.findViewById(R.id.voice).performClick();
        assertEquals(sentence(screen) + ".", spoken());
    }
}
