/*
 * Shows an HTML page from the raw resource penglish8 in a WebView under a titled toolbar. It also
 * offers a share action that sends a plain-text link through the system chooser. The raw file is
 * read byte by byte into memory, and the text is handed to the WebView as HTML with a null base
 * URL.
 */
package com.weldevio.englishlearner;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class Policy extends AppCompatActivity {
		
	/**  Read the text of a raw resource **/
	private String readRawResource(int id) {
        InputStream inputStream = getResources().openRawResource(id);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        int i;
		try {
			// read() returns one byte as 0 to 255, or -1 at the end of the stream, which ends the
			// loop.
			i = inputStream.read();
			while (i != -1) {
				byteArrayOutputStream.write(i);
				i = inputStream.read();
			}
			inputStream.close();
		} 
		catch (IOException e) {
				// On an IOException, the bytes read so far are still returned as the result.
				e.printStackTrace();
		}
        // toString() decodes the bytes with the platform's default charset.
        return byteArrayOutputStream.toString();
    }
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		
		/* Toolbar */
        Toolbar toolBar = (Toolbar) findViewById(R.id.policy_toolbar);
        if (null!=toolBar) {
            // The title is set only when the toolbar exists, but setSupportActionBar runs either
            // way.
            toolBar.setTitle(R.string.privacy_policy);
        }
        setSupportActionBar(toolBar);
		
		/* WebView loading....... */
		WebView myWebView = (WebView) findViewById(R.id.privactText);
        if (null != myWebView) {

            // A null base URL and null history URL mean the page has no origin to resolve relative
            // links against.
            myWebView.loadDataWithBaseURL(
                null, readRawResource(R.raw.penglish8), "text/html", "utf-8", null);
        }
	}
	
	public void shareus(View view){
		// ACTION_SEND with a text/plain type carries only a subject and a body; no stream is
		// attached.
		Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Morning Mantra "); 
        sendIntent.putExtra(Intent.EXTRA_TEXT, "Melodious Mantras download :- "
							+ "https://play.google.com/store/apps/details?id=com.weldevio.morningmantra");
		
        // The transition is set once the chooser starts, so that it applies to it.
        startActivity(Intent.createChooser(sendIntent, "Share App through"));
        this.overridePendingTransition(R.anim.abc_slide_in_bottom, R.anim.abc_slide_out_bottom);
	}
	
}
