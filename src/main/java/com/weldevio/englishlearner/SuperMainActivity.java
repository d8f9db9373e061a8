/*
 * Builds the home screen: fixed buttons open one activity each, and a button is added for every
 * group in the phrases.json asset. The fixed buttons all share this activity's onClick, which
 * finds the button's position in BUTTONS and starts the class at the same position in SCREENS.
 * Each phrase button has its own listener, which keeps its group's index and key and opens
 * PhrasesActivity with them.
 */
package com.weldevio.englishlearner;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.weldevio.englishlearner.LearnEnglish.MainActivityEnglish;
import com.weldevio.englishlearner.NewFeature.MainActivity;
import com.weldevio.englishlearner.Phrases.PhrasesActivity;
import com.weldevio.englishlearner.Reading.ReadActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

/**
 * The home screen: one button for each screen, and one for each group of phrases.json.
 */
public class SuperMainActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Parallel to SCREENS: entry i here opens entry i there, so both arrays must keep the same
     * length and order; for example the fourth, reading_button, opens ReadActivity.
     */
    private static final int[] BUTTONS = {R.id.daily_button, R.id.synonyms_button,
            R.id.hard_words_button, R.id.reading_button, R.id.feedback_button,
            R.id.policy_button, R.id.remove_ads_button, R.id.quiz_button};

    private static final Class<?>[] SCREENS = {EngAActivity.class, MainActivity.class,
            MainActivityEnglish.class, ReadActivity.class, Feedback.class,
            Policy.class, BillingTester.class, BillingTesterQuiz.class};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_super_main);
        for (int id : BUTTONS) {
            findViewById(id).setOnClickListener(this);
        }
        addPhraseGroups((LinearLayout) findViewById(R.id.phrase_groups));
    }

    @Override
    public void onClick(View view) {
        // An id not in BUTTONS starts nothing.
        for (int i = 0; i < BUTTONS.length; i++) {
            if (view.getId() == BUTTONS[i]) {
                startActivity(new Intent(this, SCREENS[i]));
            }
        }
    }

    /** PhrasesActivity reads its group by index ("ids") and key ("phrase"). */
    private void addPhraseGroups(LinearLayout container) {
        try (InputStream is = getAssets().open("phrases.json")) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // file as one token.
            JSONArray groups = new JSONObject(new Scanner(is, "UTF-8").useDelimiter("\\A").next())
                    .getJSONArray("Details");
            for (int i = 0; i < groups.length(); i++) {
                // Only the first key of each group object is used, both as button text and as the
                // extras; for the second group, keyed Travel, the extras are ids "1" and phrase
                // "Travel".
                final String key = groups.getJSONObject(i).keys().next();
                final String index = String.valueOf(i);
                Button button = new Button(this);
                button.setText(key);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(SuperMainActivity.this, PhrasesActivity.class)
                                .putExtra("ids", index)
                                .putExtra("phrase", key)
                                .putExtra("toolbarname", key));
                    }
                });
                container.addView(button);
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
    }
}
