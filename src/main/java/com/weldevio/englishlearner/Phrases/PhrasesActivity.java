/*
 * Lists the phrases of one category from the bundled asset phrases.json and speaks a phrase when
 * its row is tapped. The launching intent supplies "ids" (an index into the top-level "Details"
 * array, passed as a string), "phrase" (the key of the array inside that entry) and "toolbarname".
 * onCreate reads these, fills the parallel names and examples lists, and hands both lists to
 * PhrasesAdapter. The adapter calls back into playPhrase, which speaks through the engine created
 * at the end of onCreate. Speech stops on pause and the engine shuts down on destroy.
 */
package com.weldevio.englishlearner.Phrases;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weldevio.englishlearner.AdsManager;
import com.weldevio.englishlearner.ActivityTracker;
import com.weldevio.englishlearner.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PhrasesActivity extends AppCompatActivity {

    /**
     * Parsed from the "ids" extra. It must be a valid position in "Details", or the lookup throws
     * a JSONException and no phrases are added.
     */
    int index;

    String phrase, toolbarName;

    TextToSpeech tts;

    /**
     * Parallel with examples: the same position in each list comes from the same JSON entry, and
     * one loop fills both.
     */
    ArrayList<String> names = new ArrayList<>();

    ArrayList<String> examples = new ArrayList<>();

    @SuppressWarnings("deprecation")
    private void speak(String phrase) {
        // Both branches make the same call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            speakLollipop(phrase);
        } else {
            speakLegacy(phrase);
        }
    }

    private void speakLollipop(String phrase) {
        this.tts.speak(phrase, TextToSpeech.QUEUE_FLUSH, null);
    }

    @SuppressWarnings({"deprecation", "ResourceType"})
    private void speakLegacy(String phrase) {
        this.tts.speak(phrase, TextToSpeech.QUEUE_FLUSH, null);
    }

    private void setupToolbar() {

        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setTitle(this.toolbarName);
            setSupportActionBar(toolbar);
            s().d(true);
            s().e(true);
        }
    }


    /**
     * Called from the adapter's row click. Stopping first cuts off any phrase that is still
     * playing before the new one starts.
     */
    public void playPhrase(String name) {
        if (tts != null) {
            tts.stop();
        }
        speak(name);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_phrases);

        AdsManager.setup(this);
        ActivityTracker.onActivityCreated(this);

        Intent intent = getIntent();
        // A missing or non-numeric "ids" extra makes parseInt throw, so onCreate does not
        // complete.
        this.index = Integer.parseInt(intent.getStringExtra("ids"));
        this.phrase = intent.getStringExtra("phrase");
        this.toolbarName = intent.getStringExtra("toolbarname");

        setupToolbar();

        RecyclerView recyclerView = findViewById(R.id.outer_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        try {
            // Walks from the root object to "Details", then to the entry at index, then to the
            // array under the phrase key. For example, index 2 with phrase "Greetings" reads
            // Details[2].Greetings.
            JSONArray jsonArray = new JSONObject(this.loadJson())
                    .getJSONArray("Details")
                    .getJSONObject(this.index)
                    .getJSONArray(this.phrase);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonPhrase = jsonArray.getJSONObject(i);
                // getString throws if an entry lacks "Name" or "Example"; entries added before
                // that point stay in both lists.
                names.add(jsonPhrase.getString("Name"));
                examples.add(jsonPhrase.getString("Example"));
            }
        } catch (JSONException e) {
            // The failure is only logged, so the list shows whatever entries were added before it.
            e.printStackTrace();
        }
        // The adapter receives these same list objects.
        recyclerView.setAdapter(new PhrasesAdapter(PhrasesActivity.this, names, examples));
        this.tts = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.ERROR) {
                    tts.setLanguage(Locale.ENGLISH);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        if (tts != null) {
            tts.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            default:
                return super.onOptionsItemSelected(item);
            case android.R.id.home:
                // Handles the Up arrow by calling onBackPressed and then finishing.
                onBackPressed();
                finish();
                return true;

        }
    }

    @Override
    public void onPause() {
        if (tts != null) {
            tts.stop();
        }
        super.onPause();
        super.onRestart();
    }

    public void onResume() {
        ActivityTracker.onActivityResumed(this);
        super.onResume();
    }

    /**
     * Reads the whole asset into a buffer sized by available(), using a single read, and decodes
     * it as UTF-8. On an IOException it logs the error and returns null.
     */
    public String loadJson() {
        try {
            InputStream is = getAssets().open("phrases.json");
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            is.close();
            return new String(buffer, "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }


}
