/*
 * Checks the word screen opened from the list. It shows Brave with its synonyms and antonyms, one
 * per line, and copies and shares a text built from them. Its fab speaks the word only while a
 * network is connected and otherwise shows a toast.
 */
package com.weldevio.englishlearner.NewFeature;

import static com.weldevio.englishlearner.Screens.app;
import static com.weldevio.englishlearner.Screens.closingShutsSpeechDown;
import static com.weldevio.englishlearner.Screens.follow;
import static com.weldevio.englishlearner.Screens.offline;
import static com.weldevio.englishlearner.Screens.open;
import static com.weldevio.englishlearner.Screens.speech;
import static com.weldevio.englishlearner.Screens.spoken;
import static com.weldevio.englishlearner.Screens.texts;
import static com.weldevio.englishlearner.Screens.toast;
import static com.weldevio.englishlearner.Screens.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.weldevio.englishlearner.NewFeature.wordActivity.WordActivity;
import com.weldevio.englishlearner.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WordScreenTest {

    /** Taps the second word of the list, "Brave", and opens the word screen that it starts. */
    private static WordActivity openBrave() {
        views(open(MainActivity.class), R.id.cardView).get(1).performClick();
        return follow(WordActivity.class);
    }

    @Test
    public void showsTheTappedWordCopiesAndSharesIt() {
        WordActivity screen = openBrave();
        assertEquals(Arrays.asList("Brave"), texts(screen, R.id.word_text));
        assertEquals(Arrays.asList("bold\ncourageous\nfearless"), texts(screen, R.id.synonym_text));
        assertEquals(Arrays.asList("cowardly\ntimid"), texts(screen, R.id.antonym_text));

        // The copied text puts the word first, then the "Synonym :- " and "Antonym :- " sections,
        // each followed by a blank line.
        screen.findViewById(R.id.copy_view).performClick();
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Brave\n\nSynonym :- bold\ncourageous\nfearless\n\nAntonym :- cowardly\ntimid\n\n",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        shadowOf(screen).clickMenuItem(R.id.menu_item_share);
        // Sharing starts a chooser; the share intent travels inside it as EXTRA_INTENT, and its
        // text opens with the word in single quotes.
        Intent chooser = shadowOf(app()).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("'Brave'\n\nSynonym :- bold"));
    }

    @Test
    public void fabSpeaksTheWordOnlyOnline() {
        WordActivity screen = openBrave();
        assertEquals("en", speech().getCurrentLanguage().getLanguage());
        screen.findViewById(R.id.fab).performClick();
        // The spoken text joins the word and its labels with double commas, as in "Brave,,Synonym
        // is,,bold".
        assertTrue(spoken().startsWith("Brave,,Synonym is,,bold"));
        assertTrue(closingShutsSpeechDown(WordActivity.class, new Intent(app(), WordActivity.class)));

        // Offline, the fab speaks nothing and only toasts a request for a connection.
        offline();
        screen = openBrave();
        screen.findViewById(R.id.fab).performClick();
        assertNull(spoken());
        assertEquals("Need Internet Connection!!", toast());
    }
}
