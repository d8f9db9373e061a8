// Stand-in for the push service's app-side service: the app overrides the message and token
// callbacks; a host or test calls them directly.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    /** A push message arrived. */
    public void onMessageReceived(RemoteMessage message) {
    }

    /** The device got a new push token. */
    public void b(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding yields null in this stub; Firebase's service returns its own binder.
        return null;
    }
}
