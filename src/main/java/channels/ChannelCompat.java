/*
 * Builds notification channels with default importance. createLivesChannel fixes the id and passes
 * the given name on, so a notification posted to that channel must use LIVES_CHANNEL_ID. prepare
 * does nothing.
 */
package channels;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/** Notification channels (API 26+). */
public final class ChannelCompat {
    public static final String LIVES_CHANNEL_ID = "FULL_OF_LIVES_NOTIFICATION_CHANNEL";

    public static void prepare() {
    }

    public static NotificationChannel createLivesChannel(String name) {
        return createChannel(LIVES_CHANNEL_ID, name);
    }

    public static NotificationChannel createChannel(String id, String name) {
        return new NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT);
    }
}
