/*
 * Lists the favourite words stored in the database and opens a word screen for a tapped row.
 * onCreate loads all stored words, builds the adapter over that list and sets up the RecyclerView;
 * onResume then registers this activity as the row listener and attaches the adapter, so it relies
 * on both fields being set in onCreate. A row click writes the word, synonym and antonym to the
 * "spWords" preferences rather than to the intent.
 */
package com.weldevio.englishlearner.NewFeature.favouriteList;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.MobileAds;
import com.google.android.material.snackbar.Snackbar;
import com.weldevio.englishlearner.ActivityTracker;
import com.weldevio.englishlearner.R;
import com.weldevio.englishlearner.NewFeature.adapter.FavouriteAdapter;
import com.weldevio.englishlearner.NewFeature.database.WordDatabase;
import com.weldevio.englishlearner.NewFeature.model.Word;
import com.weldevio.englishlearner.NewFeature.wordActivity.WordActivity;

import java.util.List;

public class FavouriteListActivity extends AppCompatActivity implements FavouriteAdapter.OnItemClickListener {

    RecyclerView recyclerView;
    Toolbar toolbar;
    FavouriteAdapter adapter;
    /**
     * The same list object the adapter holds, so a position from the adapter indexes the same word
     * here even after the adapter removes rows.
     */
    public List<Word> words;
    SharedPreferences preferences;
    SharedPreferences.Editor editor;

    WordDatabase database;


    @Override
    public void onItemClick(final View view, int position) {

        Word selected = words.get(position);
        String word = selected.getWord();
        String syn = selected.getSynonym();
        String ant = selected.getAntonym();

        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the values are already set when the next screen starts.
        editor = preferences.edit();
        editor.putString("word", word);
        editor.putString("syn", syn);
        editor.putString("ant", ant);
        editor.apply();

        // The intent carries no extras; the chosen word travels only through the preferences
        // written above.
        startActivity(new Intent(getApplication(), WordActivity.class));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favourite_list);

        MobileAds.a(this, getString(R.string.app_id));

        ActivityTracker.onActivityCreated(this);
        // Private preference file shared with whatever reads the "spWords" keys.
        preferences = getSharedPreferences("spWords", MODE_PRIVATE);

        toolbar = findViewById(R.id.toolbar_);
        setSupportActionBar(toolbar);
        s().d(true);
        s().e(true);
        s().a("Favourite Words");


        database = new WordDatabase(getApplicationContext());
        words = database.getAllWords();

        if (words == null){
            Snackbar.make(findViewById(R.id.container), "No favourite - Null", Snackbar.LENGTH_SHORT).j();

        } else {
            // An empty table only shows a message; the list and adapter are still built, so
            // onResume finds them set.
            if (words.size() == 0){
                Snackbar.make(findViewById(R.id.container), "No favourite - size 0", Snackbar.LENGTH_SHORT).j();
            }

            recyclerView = findViewById(R.id.recyclerview_fav);

            if (words != null){
                adapter = new FavouriteAdapter(getApplicationContext(), FavouriteListActivity.this, words);
                // Row height does not depend on the content, which setHasFixedSize lets the
                // RecyclerView rely on.
                recyclerView.setHasFixedSize(true);
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
            }

        }




    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar's up arrow closes this screen; the event is still passed to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onResume() {
        super.onResume();

        // Registered through the adapter's static field, so this activity replaces any earlier
        // listener.
        adapter.setOnItemClickListener(FavouriteListActivity.this);
        recyclerView.setAdapter(adapter);

    }
}
