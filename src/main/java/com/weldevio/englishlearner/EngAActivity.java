/*
 * Shows a random sentence from R.array.sentencelist, and the next button draws another one.
 * Tapping the speaker speaks the shown text through TextToSpeech when the "locked" preference is
 * true or a connection is available. Otherwise it opens BillingTester and closes this screen.
 * Speech is stopped in onPause and the engine is shut down in onDestroy.
 */
package com.weldevio.englishlearner;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.Locale;
import java.util.Random;

public class EngAActivity extends AppCompatActivity {
	Button nextButton;
	ImageView speakerIcon;
	TextToSpeech tts;
	String[] sentences;
	String currentSentence;
	Random random;
	int index;

	TextView wordView;
	private void setupToolbar(String title) {
		/* Toolbar Setup */
		Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
		if (toolbar != null) {
			toolbar.setTitle(title);
			setSupportActionBar(toolbar);
			// These s() calls run only when the layout holds the toolbar.
			s().d(true);
			s().e(true);
		}
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// finish() follows the default back handling, so this screen is never left on the back
		// stack.
		finish();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_engdaily);
		/* Toolbar Setup */
		setupToolbar("Daily Use English Sentences");

		ActivityTracker.onActivityCreated(this);

		wordView=(TextView)findViewById(R.id.mantraView);
		speakerIcon=(ImageView)findViewById(R.id.voice);
		nextButton=(Button)findViewById(R.id.nextbutton);
		sentences=getResources().getStringArray(R.array.sentencelist);
		random=new Random();
		// nextInt throws IllegalArgumentException if the array is empty, so R.array.sentencelist
		// must hold at least one item.
		index=random.nextInt(sentences.length);
		currentSentence=sentences[index];
		wordView.setText(currentSentence);

		//speaker icon setup
		speakerIcon.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					/** speak, or open the purchase screen **/
                    
					SharedPreferences sharedPreferences=PreferenceManager.getDefaultSharedPreferences(EngAActivity.this);
					// A missing key reads as false, which sends the tap to the connection check.
					boolean isLocked=sharedPreferences.getBoolean("locked", false);
					if (isLocked ){
						speakSentence();
					}else{
						ConnectionChecker connectionChecker=new ConnectionChecker(EngAActivity.this);
						if (connectionChecker.isConnected()){
							speakSentence();
						}else{
							// Without a connection or the flag, the purchase screen opens and this
							// one closes, so back does not return here.
							startActivity(new Intent(EngAActivity.this, BillingTester.class));
							finish();
						}
					}
				}
			});

		// Text to speech engine creation
		tts=new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {

				@Override
				public void onInit(int status) {
					// if No error is found then only it will run
					if (status!=TextToSpeech.ERROR) {
						// To Choose language of speech
						tts.setLanguage(Locale.ENGLISH);
					}
				}
			});
		//next button setup
		nextButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Each tap picks a new index independently, so the same sentence can come up
					// twice in a row.
					random = new Random();
					index = random.nextInt(sentences.length);
					currentSentence = sentences[index];
					wordView.setText(currentSentence);
				}
			});


	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		//noinspection SimplifiableIfStatement
		if (id == android.R.id.home) {
			// app icon in action bar clicked; goto parent activity.
			finish();

		}
		return super.onOptionsItemSelected(item);

	}
	@Override
	public void onPause() {
		if (tts != null) {
			// Stops any speech in progress when the screen leaves the foreground; the engine stays
			// alive until onDestroy.
			tts.stop();
		}
		super.onPause();
		super.onRestart();
	}
	@Override
	public void onResume() { 
		super.onResume();
	}
	@Override
	protected void onDestroy() {
		if (tts != null) {
			// Releases the engine; the field is still null-checked before use.
			tts.shutdown();
		}
		super.onDestroy();
	}
	public void speakSentence() {
		// Reads what the view currently shows and adds a period. QUEUE_FLUSH drops any speech
		// still queued, so repeated taps restart rather than stack.
		String text2speak=wordView.getText().toString()+".";
		tts.speak(text2speak, TextToSpeech.QUEUE_FLUSH, null);
	}
}
