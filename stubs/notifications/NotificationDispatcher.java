package notifications;

import android.app.NotificationManager;
import android.content.Context;

/** Adapter: NotificationManagerCompat's parts the app calls. */
public final class NotificationDispatcher {
    public final NotificationManager manager;

    public NotificationDispatcher(Context context) {
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** No-op: NotificationCompat asks for the side channel only below API 20, under this app's minSdk 21. */
    public void pushSideChannel(SideChannelTask task) {
    }
}
