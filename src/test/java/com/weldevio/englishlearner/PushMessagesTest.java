/*
 * Hands two messages to the Firebase messaging service built by Robolectric and reads what reaches
 * the shadowed NotificationManager. A message carrying only data must post nothing. A message
 * whose third constructor argument holds text must post one notification with that text, the title
 * "English Lessons" and a content intent that opens MainActivity.
 */
package com.weldevio.englishlearner;

import static com.weldevio.englishlearner.Screens.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;
import com.weldevio.englishlearner.FCM.MyFirebaseMessagingService;
import com.weldevio.englishlearner.NewFeature.MainActivity;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PushMessagesTest {

    @Test
    public void aNotificationPartPostsANotificationThatOpensTheWordList() {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);

        service.onMessageReceived(new RemoteMessage("sender", Collections.singletonMap("k", "v"), null));
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());

        service.onMessageReceived(new RemoteMessage("sender", Collections.emptyMap(), "New words today"));
        // Index 0 is the second message's notification, since the first posted none.
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("English Lessons", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("New words today", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The shadow of the PendingIntent hands back the Intent it wraps, and that Intent's
        // component names the screen it opens.
        assertEquals(MainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
