/*
 * Shows one word with its synonyms and antonyms, read from the "spWords" shared preferences under
 * the keys "word", "syn" and "ant". onCreate binds the views, sets the toolbar title and creates a
 * text-to-speech engine. onResume fills the three text views each time the screen comes back,
 * putting each comma-separated item on its own line. The copy view, the share menu item and the
 * floating button each build a string from the views' current text, so they use whatever onResume
 * last loaded. Speech is stopped on pause and the engine is shut down on destroy.
 */
package com.weldevio.englishlearner.NewFeature.wordActivity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.weldevio.englishlearner.AdsManager;
import com.weldevio.englishlearner.ConnectionChecker;
import com.weldevio.englishlearner.R;

import java.util.Locale;

public class WordActivity extends AppCompatActivity implements View.OnClickListener {

    TextView wordView, synonymView, antonymView;

    TextView copyView;

    /**
     * Holds the text built by the copy view's click handler, which is the only place that sets it.
     */
    String copiedText;

    private FloatingActionButton fab;

    /**
     * Created in onCreate; the English language is applied only after the asynchronous init
     * callback reports a status other than ERROR.
     */
    TextToSpeech tts;

    /**
     * Opened in onCreate and read again in every onResume, so onCreate must assign it before the
     * first resume.
     */
    SharedPreferences prefs;

    CoordinatorLayout coordinator;

    /**
     * Titles the toolbar with the given word and installs it as the action bar; if the layout has
     * no view with that id, nothing is set up.
     */
    private void setupToolbar(String word) {
        Toolbar toolbar = findViewById(R.id.word_toolbar);
        if (toolbar != null) {
            toolbar.setTitle(word);
            setSupportActionBar(toolbar);
            s().d(true);
            s().e(true);
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onClick(View v) {
        // This activity registers itself as a listener only on the floating button, so that is the
        // only id handled.
        if (v.getId() == R.id.fab) {
            // The word is spoken only when the connection checker reports a connection; otherwise
            // a long toast is shown and nothing is spoken.
            boolean internetConnected = new ConnectionChecker(this).isConnected();
            if (internetConnected) {
                speakWord();
            } else {
                Toast.makeText(this, "Need Internet Connection!!", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_word);
        coordinator = findViewById(R.id.word_coordinator);
        coordinator.setBackgroundResource(R.drawable.dayy);

        copyView = findViewById(R.id.copy_view);

        copyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Joins the three labelled texts with blank lines. For example, word "big",
                // synonyms "large\nhuge" and antonyms "small" give "big\n\nSynonym :-
                // large\nhuge\n\nAntonym :- small\n\n".
                copiedText = wordView.getText().toString() +
                        "\n\nSynonym :- " + synonymView.getText().toString() +
                        "\n\nAntonym :- " + antonymView.getText().toString() + "\n\n";

                Toast.makeText(WordActivity.this, "Word Copied", Toast.LENGTH_SHORT).show();
                copyToClipboard(WordActivity.this, copiedText);
            }
        });

        AdsManager.setup(this);

        prefs = getSharedPreferences("spWords", MODE_PRIVATE);
        // The title is read only here, while the word view is refreshed on every resume. A missing
        // key gives the title "Data N/A".
        setupToolbar(prefs.getString("word", "Data N/A"));
        wordView = findViewById(R.id.word_text);
        synonymView = findViewById(R.id.synonym_text);
        antonymView = findViewById(R.id.antonym_text);
        fab = findViewById(R.id.fab);
        fab.setOnClickListener(this);
        // Engine creation is asynchronous; the listener sets English only when the status is not
        // ERROR.
        tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.ERROR) {
                    tts.setLanguage(Locale.ENGLISH);
                }
            }
        });

    }

    /**
     * Inflates the share menu; returning true makes the menu shown.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_share, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        // Releases the engine before the superclass teardown.
        if (tts != null) {
            tts.shutdown();
        }
        super.onDestroy();
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        // Share builds and sends the text. The Up arrow goes through onBackPressed, which here
        // finishes the activity. All other items go to the superclass.
        switch (item.getItemId()) {
            default:
                return super.onOptionsItemSelected(item);
            case R.id.menu_item_share:
                shareWord();
                return true;
            case android.R.id.home:
                onBackPressed();
                return true;
        }
    }

    @Override
    public void onPause() {
        // Ends any speech in progress, so reading does not continue while the screen is paused.
        if (tts != null) {
            tts.stop();
        }
        super.onPause();
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume, so an updated stored word shows when the screen returns.
        // Missing keys show "Data N/A".
        String synStr = prefs.getString("syn", "Data N/A");
        // The comma is a literal regex character. "large, huge" becomes "large\n huge", and the
        // space after the comma is kept.
        synStr = synStr.replaceAll(",", "\n");
        String antStr = prefs.getString("ant", "Data N/A");
        antStr = antStr.replaceAll(",", "\n");

        wordView.setText(prefs.getString("word", "Data N/A"));
        synonymView.setText(synStr);
        antonymView.setText(antStr);
    }

    /**
     * Sends plain text through a chooser. The recipient array holds a single empty address. The
     * body quotes the word, then adds labelled synonyms, labelled antonyms and a store page
     * address built from the package name.
     */
    public void shareWord() {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("text/plain");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{""});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Sharing Word");
        // Passing the content
        String sharedContent = "'" + wordView.getText().toString() +
                "'\n\nSynonym :- " + synonymView.getText().toString() +
                "\n\nAntonym :- " + antonymView.getText().toString() +
                "\n\nFind more at :- http://play.google.com/store/apps/details?id=" + getPackageName();
        emailIntent.putExtra(Intent.EXTRA_TEXT, sharedContent);
        startActivity(Intent.createChooser(emailIntent, "Send mail..."));
    }

    /**
     * Builds one utterance from the views: the word, ",,Synonym is,,", the synonyms, ",, and
     * Antonym is,", the antonyms and a final period. QUEUE_FLUSH drops anything already queued.
     */
    public void speakWord() {
        String word = wordView.getText().toString() + ",," + "Synonym is" + ",,"
                + synonymView.getText().toString() + "," + "," + " and Antonym is" + "," +
                antonymView.getText().toString() + ".";
        tts.speak(word, TextToSpeech.QUEUE_FLUSH, null);
    }

    private void copyToClipboard(Context context, String text) {
        // Platforms before KitKat only get the legacy text clipboard
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT) {
            android.text.ClipboardManager clipboard = (android.text.ClipboardManager)
                    context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(text);
        } else {
            // On KitKat and later, the text goes in as plain-text ClipData labelled "Copied Text"
            // and becomes the primary clip.
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager)
                    context.getSystemService(Context.CLIPBOARD_SERVICE);
            android.content.ClipData clip = android.content.ClipData
                    .newPlainText("Copied Text", text);
            clipboard.setPrimaryClip(clip);
        }
    }

}
