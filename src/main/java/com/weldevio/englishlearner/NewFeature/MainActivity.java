/*
 * Main word list screen. onCreate checks for app updates, shows a rating dialog and sets up the
 * toolbar and a floating button that opens FavouriteListActivity. It then wires a RecyclerView
 * with a fast scroller to a WordAdapter and fills wordList from three parallel string-array
 * resources. Queries submitted through MaterialSearchView go to the adapter's filter. Resume and
 * destroy events are reported to ActivityTracker, and resume also to AdsManager. The adapter holds
 * the same wordList instance that loadWords fills, so wordList must be created before the adapter
 * and filled afterwards.
 */
package com.weldevio.englishlearner.NewFeature;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.codemybrainsout.ratingdialog.RatingDialog;
import com.github.javiersantos.appupdater.AppUpdater;
import com.github.javiersantos.appupdater.enums.Display;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.weldevio.englishlearner.ActivityTracker;
import com.weldevio.englishlearner.AdsManager;
import com.weldevio.englishlearner.NewFeature.adapter.WordAdapter;
import com.weldevio.englishlearner.NewFeature.favouriteList.FavouriteListActivity;
import com.weldevio.englishlearner.NewFeature.model.Word;
import com.weldevio.englishlearner.R;

import java.util.ArrayList;
import java.util.Objects;

import xyz.danoz.recyclerviewfastscroller.vertical.VerticalRecyclerViewFastScroller;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    private ArrayList<Word> wordList;
    WordAdapter wordAdapter;
    String[] words, synonyms, antonyms;
    MaterialSearchView searchView;
    String lastQuery;
    private FloatingActionButton fab;

    /**
     * The update check uses the AppUpdater library and is set to report its result as a dialog.
     */
    private void checkForUpdates() {
        AppUpdater updater = new AppUpdater(this);
        updater.setDisplay(Display.DIALOG);
        updater.a();
    }

    /**
     * Pairs the three arrays by index: entry i of synonyms and antonyms belongs to words[i]. Both
     * arrays must be at least as long as words, or indexing throws. Every Word gets the part of
     * speech "noun". Example: words[2], synonyms[2] and antonyms[2] become the third Word in
     * wordList.
     */
    private void loadWords() {
        words = getResources().getStringArray(R.array.words);
        synonyms = getResources().getStringArray(R.array.synonyms);
        antonyms = getResources().getStringArray(R.array.antonyms);

        for (int i = 0; i < words.length; i++) {
            Word word = new Word(
                    words[i],
                    synonyms[i],
                    antonyms[i],
                    "noun");
            wordList.add(word);
        }
    }

    @Override
    public void onClick(View view) {
        // The activity is the click listener only for the fab, so other view ids are ignored.
        if (view.getId() == R.id.fab) {
            startActivity(new Intent(this, FavouriteListActivity.class));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main_new);

        checkForUpdates();

        // The rating dialog is built and shown on every onCreate, including when the activity is
        // recreated.
        RatingDialog.Builder ratingDialogBuilder =
                new RatingDialog.Builder(this);
        ratingDialogBuilder
                .a(5F)
                .a(4)
                .a(new RatingDialog.Builder.RatingDialogFormListener() {
                    @Override
                    public void onFormSubmitted(String comment) {
                    }
                })
                .a()
                .show();

        String openURL = getIntent().getStringExtra("openURL");
        if (openURL != null) {
            if (openURL.equals("random")) {
            }
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Synonyms Antonyms");
        setSupportActionBar(toolbar);
        // requireNonNull makes a missing action bar fail here instead of later. After
        // setSupportActionBar with a non-null toolbar, the action bar is present.
        Objects.requireNonNull(s()).d(true);

        fab = findViewById(R.id.fab);
        fab.setOnClickListener(this);

        // Created before the adapter because WordAdapter stores this exact list instance as both
        // its full and its filtered list.
        wordList = new ArrayList<>();
        RecyclerView recyclerView = findViewById(R.id.recyclerview);

        VerticalRecyclerViewFastScroller verticalRecyclerViewFastScroller =
                findViewById(R.id.fast_scroller);
        verticalRecyclerViewFastScroller.setRecyclerView(recyclerView);

        wordAdapter = new WordAdapter(getApplicationContext(), wordList);
        // The fast scroller's listener is set through setOnScrollListener, and the fab listener
        // below is added through addOnScrollListener. RecyclerView calls both, so neither replaces
        // the other.
        recyclerView.setOnScrollListener(verticalRecyclerViewFastScroller.getOnScrollListener());
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setAdapter(wordAdapter);

        // Hide the button while scrolling down, show it again when scrolling up
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Positive dy means the list moved toward later items. Each branch is guarded by
                // isShown or visibility, so the call is skipped when the button is already in that
                // state.
                if (dy > 0 && fab.isShown()) {
                    fab.b();
                } else if (dy < 0 && fab.getVisibility() != View.VISIBLE) {
                    fab.e();
                }
            }
        });

        // Filling runs after setAdapter but still inside onCreate, before the first layout pass,
        // so the adapter counts the loaded words without being notified.
        loadWords();

        searchView = findViewById(R.id.search_view);
        searchView.setCursorDrawable(R.drawable.cursor_color);

        searchView.setVoiceSearch(true);
        searchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean a(String query) {
                // Filtering is skipped while wordList is empty. The query is remembered in
                // lastQuery only when a filter actually ran. Returning false leaves the submit
                // event to the search view.
                if (wordList.size() > 0) {
                    wordAdapter.getFilter().filter(query);
                    lastQuery = query;
                }
                return false;
            }

            @Override
            public boolean b(String newText) {
                return false;
            }
        });

        searchView.setOnSearchViewListener(new MaterialSearchView.SearchViewListener() {
            @Override
            public void a() {
            }

            @Override
            public void b() {
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        MenuItem item = menu.findItem(R.id.action_search);
        // searchView is already set here because the options menu is created after onCreate has
        // finished.
        searchView.setMenuItem(item);
        return true;
    }

    @Override
    protected void onDestroy() {
        ActivityTracker.onActivityDestroyed(this);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            // The search item is consumed here. The search view opens through the menu item bound
            // with setMenuItem.
            case R.id.action_search:
                return true;
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onResume() {
        // ActivityTracker and AdsManager are notified before super.onResume runs.
        ActivityTracker.onActivityResumed(this);
        AdsManager.onActivityResumed(this);
        super.onResume();
    }
}
