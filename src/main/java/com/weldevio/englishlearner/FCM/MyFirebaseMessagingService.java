/*
 * Turns incoming push messages into a system notification and log output. onMessageReceived shows
 * a notification only when the message has a notification part, using that part's body as the
 * text. It then logs the sender and any data payload. Tapping the notification opens MainActivity.
 * On Android O and later the channel is created right before each notify call. The notification id
 * is always 0, so a newer message replaces the one still showing.
 */
package com.weldevio.englishlearner.FCM;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.weldevio.englishlearner.NewFeature.MainActivity;
import com.weldevio.englishlearner.R;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";

    /**
     * Builds the notification with the app name as title and the given body as text, plus the
     * default notification sound, then posts it under the channel named by
     * default_notification_channel_id.
     */
    private void showNotification(String body) {
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP closes any activities stacked above an existing MainActivity instead of
        // opening a second copy on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ONE_SHOT lets this PendingIntent fire only once. Request code 0 is reused for every
        // message.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT);

        // The same channel id goes to the builder and to the NotificationChannel; if the two
        // differed, the notification would not post on Android O and later.
        String channelId = getString(R.string.default_notification_channel_id);
        Uri defaultSoundUri= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .e(R.drawable.ic_notification)
                        .b(getString(R.string.app_name))
                        .a(body)
                        .a(true)
                        .setSound(defaultSoundUri)
                        .a(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists does not create a second one, so running this
            // on every message only re-registers the same id.
            NotificationChannel channel = new NotificationChannel(channelId,
                    "Channel human readable title",
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        notificationManager.notify(0 /* ID of notification */, notificationBuilder.a());
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        // Data-only messages carry no notification part
        if (remoteMessage.h() != null) {
            showNotification(remoteMessage.h().a());
        }

        Log.d(TAG, "From: " + remoteMessage.g());

        // The data payload is only logged and then marks the short task as done; nothing in it
        // changes the notification.
        if (remoteMessage.f().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.f());

            logShortTaskDone();
        }

        if (remoteMessage.h() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.h().a());
        }
    }

    @Override
    public void b(String token) {
        Log.d(TAG, "Refreshed token: " + token);

        sendRegistrationToServer(token);
    }

    private void logShortTaskDone() {
        Log.d(TAG, "Short lived task is done.");
    }

    private void sendRegistrationToServer(String token) {
    }
}
