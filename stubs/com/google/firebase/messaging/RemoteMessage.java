// Stand-in for a push message as the push service delivers it: sender, data and an optional
// notification part.
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class RemoteMessage {

    /** The notification part of a message. */
    public static final class Notification {
        private final String body;

        Notification(String body) {
            this.body = body;
        }

        /** The notification's body text. */
        public String a() {
            return body;
        }
    }

    private final String from;
    private final Map<String, String> data;
    private final Notification notification;

    /** A message from sender; a null notificationBody makes it a data-only message. */
    public RemoteMessage(String from, Map<String, String> data, String notificationBody) {
        this.from = from;
        this.data = data == null ? Collections.emptyMap()
                : Collections.unmodifiableMap(new LinkedHashMap<>(data));
        this.notification = notificationBody == null ? null : new Notification(notificationBody);
    }

    /** The data payload (empty when there is none). */
    public Map<String, String> f() {
        return data;
    }

    /** The sender. */
    public String g() {
        return from;
    }

    /** The notification part, or null for a data-only message. */
    public Notification h() {
        return notification;
    }
}
