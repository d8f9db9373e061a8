/*
 * Checks the word list screen. It lists the words array, and a toolbar search narrows it. Hearts
 * act on the word that their row shows now. The fab opens the favourites, moves up for a snackbar
 * and hides while scrolling down. A rating dialog appears on the fourth opening.
 */
package com.weldevio.englishlearner.NewFeature;

import static com.weldevio.englishlearner.Screens.await;
import static com.weldevio.englishlearner.Screens.follow;
import static com.weldevio.englishlearner.Screens.idle;
import static com.weldevio.englishlearner.Screens.open;
import static com.weldevio.englishlearner.Screens.texts;
import static com.weldevio.englishlearner.Screens.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Toolbar;

import androidx.recyclerview.widget.RecyclerView;

import com.codemybrainsout.ratingdialog.RatingDialog;
import com.weldevio.englishlearner.NewFeature.database.WordDatabase;
import com.weldevio.englishlearner.NewFeature.favouriteList.FavouriteListActivity;
import com.weldevio.englishlearner.R;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WordListTest {

    /**
     * Opens the search action from the toolbar menu, types into the focused field inside
     * search_view and fires the keyboard's search action. It then waits until the text_word rows
     * equal the expected list.
     */
    private static void search(MainActivity screen, String query, List<String> expected)
            throws InterruptedException {
        ((Toolbar) screen.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_search, 0);
        EditText field = (EditText) views(screen, R.id.search_view).get(0).findFocus();
        field.setText(query);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> expected.equals(texts(screen, R.id.text_word)));
        assertEquals(expected, texts(screen, R.id.text_word));
    }

    @Test
    public void listsTheWordsAndSearchNarrowsThem() throws InterruptedException {
        MainActivity screen = open(MainActivity.class);
        List<String> words = Arrays.asList(screen.getResources().getStringArray(R.array.words));
        assertEquals(words, texts(screen, R.id.text_word));

        views(screen, R.id.favButton).get(0).performClick();
        // "LE" yields Humble and Idle, both containing "le", so matching ignores case and finds
        // the text anywhere in the word.
        search(screen, "LE", Arrays.asList("Humble", "Idle"));
        // The first row now shows Humble, which is not stored: its heart stores it.
        views(screen, R.id.favButton).get(0).performClick();
        // Two words are stored: the one first listed before the search, and Humble after it.
        assertEquals(2, new WordDatabase(screen).getAllWords().size());
        // An empty query brings back the whole list in array order.
        search(screen, "", words);
    }

    @Test
    public void fabOpensTheFavourites() {
        open(MainActivity.class).findViewById(R.id.fab).performClick();
        follow(FavouriteListActivity.class);
    }

    @Test
    public void fabRisesAboveASnackbarAndHidesOnScrollingDown() {
        MainActivity screen = open(MainActivity.class);
        View fab = screen.findViewById(R.id.fab);
        views(screen, R.id.favButton).get(0).performClick();
        idle();
        // A negative translation means the fab moved up to clear the snackbar that the heart tap
        // showed.
        assertTrue(fab.getTranslationY() < 0);
        // Advancing the main looper three seconds lets the snackbar go, and the fab settles back
        // to zero.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(0, fab.getTranslationY(), 0);

        RecyclerView list = screen.findViewById(R.id.recyclerview);
        list.startNestedScroll(View.SCROLL_AXIS_VERTICAL);
        // A downward nested scroll of 40 pixels hides the fab, and 40 back up shows it again.
        list.dispatchNestedScroll(0, 40, 0, 0, null);
        assertEquals(View.INVISIBLE, fab.getVisibility());
        list.dispatchNestedScroll(0, -40, 0, 0, null);
        assertEquals(View.VISIBLE, fab.getVisibility());
    }

    @Test
    public void listScrollHidesAndShowsTheFab() {
        MainActivity screen = open(MainActivity.class);
        View fab = screen.findViewById(R.id.fab);
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        // A plain scroll of the list has the same effect as the nested scroll.
        list.scrollBy(0, 100);
        assertEquals(View.INVISIBLE, fab.getVisibility());
        list.scrollBy(0, -100);
        assertEquals(View.VISIBLE, fab.getVisibility());
    }

    @Test
    public void ratingDialogShowsOnTheFourthOpening() {
        // The first three openings in one test show no dialog, so the opening count carries across
        // separate screen instances.
        for (int opening = 1; opening <= 3; opening++) {
            open(MainActivity.class);
            assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        }
        open(MainActivity.class);
        assertTrue(ShadowDialog.getLatestDialog() instanceof RatingDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
