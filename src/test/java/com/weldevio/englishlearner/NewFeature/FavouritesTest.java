/*
 * Checks that the heart buttons and the favourites list keep WordDatabase in step. A heart stores
 * or unstores a word, and a Remove action undoes a store. Rows that leave the list stop acting,
 * and an empty store shows an empty list. Each test reads the store again through stored() rather
 * than relying on the screen.
 */
package com.weldevio.englishlearner.NewFeature;

import static com.weldevio.englishlearner.Screens.app;
import static com.weldevio.englishlearner.Screens.shown;
import static com.weldevio.englishlearner.Screens.follow;
import static com.weldevio.englishlearner.Screens.open;
import static com.weldevio.englishlearner.Screens.texts;
import static com.weldevio.englishlearner.Screens.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.weldevio.englishlearner.NewFeature.database.WordDatabase;
import com.weldevio.englishlearner.NewFeature.favouriteList.FavouriteListActivity;
import com.weldevio.englishlearner.NewFeature.model.Word;
import com.weldevio.englishlearner.NewFeature.wordActivity.WordActivity;
import com.weldevio.englishlearner.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

    /**
     * Lists the stored words in the order getAllWords returns them, read through a new
     * WordDatabase on the application context.
     */
    private static List<String> stored() {
        List<String> words = new ArrayList<>();
        for (Word word : new WordDatabase(app()).getAllWords()) {
            words.add(word.getWord());
        }
        return words;
    }

    @Test
    public void heartStoresAWordAndRemoveTakesItOut() {
        MainActivity screen = open(MainActivity.class);
        // Row 2 of the word list is Candid; its empty heart stores it, and the Remove action then
        // shown takes it back out.
        views(screen, R.id.favButton).get(2).performClick();
        assertEquals(Arrays.asList("Candid"), stored());
        shown(screen, "Remove").performClick();
        assertTrue(stored().isEmpty());
        views(screen, R.id.favButton).get(2).performClick();
        assertEquals(Arrays.asList("Candid"), stored());
    }

    @Test
    public void aStoredWordShowsAFilledHeartThatUnstoresIt() {
        new WordDatabase(app()).addWord(new Word("Brave", "bold", "timid", "noun"));
        MainActivity screen = open(MainActivity.class);
        View heart = views(screen, R.id.favButton).get(1);
        // A word stored before the screen opens starts with its heart tagged "filled".
        assertEquals("filled", heart.getTag());
        heart.performClick();
        assertTrue(stored().isEmpty());
        assertEquals("empty", heart.getTag());
        heart.performClick();
        assertEquals(Arrays.asList("Brave"), stored());
    }

    @Test
    public void favouritesListOpensAndRemovesStoredWords() {
        WordDatabase database = new WordDatabase(app());
        database.addWord(new Word("Brave", "bold", "timid", "noun"));
        database.addWord(new Word("Eager", "keen", "reluctant", "noun"));
        FavouriteListActivity screen = open(FavouriteListActivity.class);
        // The list shows stored words in the order they were added.
        assertEquals(Arrays.asList("Brave", "Eager"), texts(screen, R.id.word_view));

        views(screen, R.id.cardview).get(1).performClick();
        assertEquals(Arrays.asList("Eager"), texts(follow(WordActivity.class), R.id.word_text));

        // Both views are captured before the row goes away, so the later taps reach the departing
        // row's own views.
        View card = views(screen, R.id.cardview).get(0);
        View heart = views(screen, R.id.favorite_button).get(0);
        heart.performClick();
        // Taps on the row that is going: they touch no other row.
        heart.performClick();
        card.performClick();
        // Only Eager remains, listed and stored, so the extra taps undid nothing.
        assertEquals(Arrays.asList("Eager"), texts(screen, R.id.word_view));
        assertEquals(Arrays.asList("Eager"), stored());
    }

    @Test
    public void aListedWordThatIsNoLongerStoredIsStoredAgainAfterItsSnackbarRemove() {
        WordDatabase database = new WordDatabase(app());
        database.addWord(new Word("Brave", "bold", "timid", "noun"));
        // Brave is stored twice, giving two listed rows for the same word.
        database.addWord(new Word("Brave", "bold", "timid", "noun"));
        database.addWord(new Word("Eager", "keen", "reluctant", "noun"));
        FavouriteListActivity screen = open(FavouriteListActivity.class);
        views(screen, R.id.favorite_button).get(0).performClick();
        // Both rows of Brave left the store; the one still listed shows an empty heart.
        View heart = views(screen, R.id.favorite_button).get(0);
        heart.performClick();
        shown(screen, "Remove").performClick();
        heart.performClick();
        // The list keeps its order, while the store is expected to hold Brave after Eager once
        // Brave is written back.
        assertEquals(Arrays.asList("Brave", "Eager"), texts(screen, R.id.word_view));
        assertEquals(Arrays.asList("Eager", "Brave"), stored());
    }

    @Test
    public void emptyStoreShowsAnEmptyList() {
        FavouriteListActivity screen = open(FavouriteListActivity.class);
        // With no stored words the list has no rows, and a "No favourite - size 0" text is shown.
        assertTrue(views(screen, R.id.word_view).isEmpty());
        shown(screen, "No favourite - size 0");
    }
}
