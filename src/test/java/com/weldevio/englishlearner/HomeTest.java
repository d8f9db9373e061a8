/*
 * Checks from the home screen that each fixed button starts an activity the package manager can
 * resolve, and that a phrase group button passes its index and key to PhrasesActivity.
 */
package com.weldevio.englishlearner;

import static com.weldevio.englishlearner.Screens.open;
import static com.weldevio.englishlearner.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.ViewGroup;

import com.weldevio.englishlearner.LearnEnglish.MainActivityEnglish;
import com.weldevio.englishlearner.NewFeature.MainActivity;
import com.weldevio.englishlearner.Phrases.PhrasesActivity;
import com.weldevio.englishlearner.Reading.ReadActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void eachButtonOpensItsDeclaredScreen() {
        SuperMainActivity home = open(SuperMainActivity.class);
        // Mirrors the BUTTONS and SCREENS pairing in SuperMainActivity, so a change there must be
        // made here too or the started() check fails.
        int[] buttons = {R.id.daily_button, R.id.synonyms_button, R.id.hard_words_button,
                R.id.reading_button, R.id.feedback_button, R.id.policy_button,
                R.id.remove_ads_button, R.id.quiz_button};
        Class<?>[] screens = {EngAActivity.class, MainActivity.class, MainActivityEnglish.class,
                ReadActivity.class, Feedback.class, Policy.class, BillingTester.class,
                BillingTesterQuiz.class};
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            // A null result would mean the started class is not declared as an activity in the
            // manifest.
            assertNotNull(home.getPackageManager().resolveActivity(started(screens[i]), 0));
        }

        ((ViewGroup) home.findViewById(R.id.phrase_groups)).getChildAt(1).performClick();
        // Child 1 is the second group of phrases.json, keyed Travel, so its index travels as the
        // string "1".
        Intent phrases = started(PhrasesActivity.class);
        assertEquals("1", phrases.getStringExtra("ids"));
        assertEquals("Travel", phrases.getStringExtra("phrase"));
        assertEquals("Travel", phrases.getStringExtra("toolbarname"));
    }
}
