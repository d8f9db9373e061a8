/*
 * Splash screen that opens SuperMainActivity. When the "locked" preference is false or missing,
 * the start is delayed by 1000 ms through a Handler. When it is true, the start happens at once.
 * The splash finishes in both cases, and onDestroy clears any pending delayed start.
 */
package com.weldevio.englishlearner;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;

public class SplashActivity extends Activity {
    /**
     * Created only on the delayed path, so it stays null when the preference is true.
     */
    Handler handler;
	private SharedPreferences preferences;
	private boolean lockedDefault=false;

    public void launchMainScreen() {
		preferences=PreferenceManager.getDefaultSharedPreferences(this);
		// lockedDefault is false, so a first launch with no stored value takes the delayed path.
		boolean isApkLocked=preferences.getBoolean("locked", lockedDefault);
		if (isApkLocked==false){
			// Writes false explicitly, so the key exists in preferences after the first launch.
			preferences.edit().putBoolean("locked", false).apply();
			handler = new Handler();
			handler.postDelayed(
				new Runnable() {
					@Override
					public void run() {
						// Create an Intent that will start the Menu-Activity.
						Intent mainIntent = new Intent(SplashActivity.this, SuperMainActivity.class);

						SplashActivity.this.startActivity(mainIntent);
						SplashActivity.this.finish();
					}
				}, 1000);
		}else{
			// The immediate path shows no delay and creates no Handler.
			Intent mainIntent = new Intent(SplashActivity.this, SuperMainActivity.class);
			SplashActivity.this.startActivity(mainIntent);
			SplashActivity.this.finish();
		}
        
    }

    /** Called when the activity is first created. */
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        launchMainScreen();
    }

	/** Back during the delay leaves the app: the pending start goes with the splash. */
	@Override
	protected void onDestroy() {
		if (handler != null) {
			// A null token removes every callback and message queued on this handler.
			handler.removeCallbacksAndMessages(null);
		}
		super.onDestroy();
	}
}
