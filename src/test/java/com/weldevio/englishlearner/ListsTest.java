/*
 * Checks the screens that show data from the app's files. Hard words appear in file order. A
 * phrase group opened from home lists its phrases and speaks a tapped one. Reading shows a
 * paragraph from the paragraphs array and speaks it. Each speaking screen is also expected to shut
 * speech down when it is closed.
 */
package com.weldevio.englishlearner;

import static com.weldevio.englishlearner.Screens.closingShutsSpeechDown;
import static com.weldevio.englishlearner.Screens.open;
import static com.weldevio.englishlearner.Screens.speech;
import static com.weldevio.englishlearner.Screens.spoken;
import static com.weldevio.englishlearner.Screens.started;
import static com.weldevio.englishlearner.Screens.texts;
import static com.weldevio.englishlearner.Screens.toast;
import static com.weldevio.englishlearner.Screens.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.weldevio.englishlearner.LearnEnglish.MainActivityEnglish;
import com.weldevio.englishlearner.Phrases.PhrasesActivity;
import com.weldevio.englishlearner.Reading.ReadActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The screens that show a list or a text from the app's data files. */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {

    @Test
    public void hardWordsShowInFileOrder() {
        MainActivityEnglish screen = open(MainActivityEnglish.class);
        // Row order must follow the source file; the first age_text belongs to the first word,
        // Ubiquitous.
        assertEquals(Arrays.asList("Ubiquitous", "Ephemeral", "Meticulous", "Pragmatic", "Lethargic"),
                texts(screen, R.id.name_text));
        assertEquals("Present everywhere", texts(screen, R.id.age_text).get(0));
    }

    @Test
    public void phrasesOfAGroupShowAndATapSpeaksOne() {
        ViewGroup groups = open(SuperMainActivity.class).findViewById(R.id.phrase_groups);
        groups.getChildAt(0).performClick();
        Intent group = started(PhrasesActivity.class);
        // The intent that the group button started is replayed into PhrasesActivity, so the screen
        // gets the ids and phrase extras from home.
        PhrasesActivity screen = open(PhrasesActivity.class, group);
        assertEquals("en", speech().getCurrentLanguage().getLanguage());
        assertEquals(Arrays.asList("How do you do?", "Long time no see", "What's up?"),
                texts(screen, R.id.phrase_name));
        List<View> examples = views(screen, R.id.phrase_example);
        // Only the first phrase's example view is visible; the second is gone.
        assertEquals(View.VISIBLE, examples.get(0).getVisibility());
        assertEquals(View.GONE, examples.get(1).getVisibility());

        ((View) views(screen, R.id.phrase_name).get(2).getParent().getParent()).performClick();
        // The tap went to the row two levels above the phrase text, and the phrase is spoken as
        // written, without the period that other screens add.
        assertEquals("What's up?", spoken());
        assertTrue(closingShutsSpeechDown(PhrasesActivity.class, group));
    }

    @Test
    public void readingShowsAParagraphAndSpeaksIt() {
        ReadActivity screen = open(ReadActivity.class);
        assertEquals("en", speech().getCurrentLanguage().getLanguage());
        String paragraph = texts(screen, R.id.paragraph_view).get(0);
        assertTrue(Arrays.asList(screen.getResources().getStringArray(R.array.paragraphs)).contains(paragraph));
        screen.findViewById(R.id.next_paragraph_button).performClick();
        // The button speaks the shown paragraph with a period appended, and toasts a message that
        // starts with a space.
        assertEquals(paragraph + ".", spoken());
        assertEquals(" Speaking Paragraph", toast());
        assertTrue(closingShutsSpeechDown(ReadActivity.class, new Intent(screen, ReadActivity.class)));
    }
}
