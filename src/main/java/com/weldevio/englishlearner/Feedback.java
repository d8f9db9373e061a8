/*
 * Feedback form with name, place and comment fields. A tap on submit checks the connection, then
 * requires all three fields to be non-empty. It then posts them, along with the OS release and
 * device model, from an AsyncTask through HttpPoster. A progress dialog covers the post, and the
 * screen closes only when the reply is not empty.
 */
package com.weldevio.englishlearner;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;

public class Feedback extends AppCompatActivity implements View.OnClickListener {

	private EditText nameField;
	private EditText placeField;
	private EditText commentField;
	private Button submitButton;

	private void submitFeedback() {
		String name=nameField.getText().toString();
		String place=placeField.getText().toString();
		String comment=commentField.getText().toString();
		String model=Build.MODEL;
		String version=Build.VERSION.RELEASE;

		// The local class captures the field values read at tap time, so later edits do not change
		// a post already running.
		class PostReview extends AsyncTask<Void, Void, String> {

			ProgressDialog pd;
			@Override
			protected void onPostExecute(String s) {
				super.onPostExecute(s);
				pd.dismiss();
				// HttpPoster gives "" when the post fails: the form stays for another try.
				if (s.isEmpty()) {
					Toast.makeText(Feedback.this, "Could not send, try again", Toast.LENGTH_LONG).show();
					return;
				}
				Toast.makeText(Feedback.this, "We have received your requirement", Toast.LENGTH_LONG).show();
				Feedback.this.finish();

			}

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				// indeterminate and cancelable are both false, so the user cannot dismiss the
				// dialog while the post runs.
				pd = ProgressDialog.show(Feedback.this, "Adding...", "Wait...", false, false);
			}

			@Override
			protected String doInBackground(Void... params) {
				HashMap<String, String> data=new HashMap<>();
				data.put("name", name);
				data.put("place", place);
				data.put("comment", comment);
				// Release R and model M are sent as "ver.:- R | model:-M" under the single
				// "version" key.
				data.put("version", "ver.:- " + version + " | model:-" + model);
				
				HttpPoster poster=new HttpPoster();

				return poster.post("https://feedback-server.example/mainapi/askQue.php", data);
			}
		}

		PostReview postReview=new PostReview();
		// matches("") is true only for the empty string, so a field holding just spaces still
		// passes.
		if ((!name.matches(""))&&(!place.matches(""))&&(!comment.matches("")))
			postReview.execute();
		else
			Toast.makeText(this, "Something is missing..",Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onClick(View v) {
		// Compared by reference, because this activity is the listener only for submitButton.
		if (v==submitButton) {
			if (new ConnectionChecker(this).isConnected()){
				submitFeedback();
			}else{
				// Without a connection, nothing is read from the fields.
				Toast.makeText(this, "No Network", Toast.LENGTH_SHORT).show();
			}
        }
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_ask_que);

		nameField=(EditText)findViewById(R.id.nameField);
		placeField = (EditText)findViewById(R.id.placeField);
		commentField = (EditText)findViewById(R.id.commentField);
		submitButton = (Button)findViewById(R.id.submitButton);
		submitButton.setOnClickListener(this);

	}
}
