package notifications;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import androidx.core.app.NotificationCompat;

/** Adapter: NotificationCompat.Builder whose fields the app sets directly; build() hands them on. */
public final class NotificationBuilder extends NotificationCompat.Builder {
    /** Only its icon (the small icon) is read. */
    public final Notification notification = new Notification();
    public CharSequence contentTitle;
    public CharSequence contentText;
    public int priority;
    public int visibility;
    public PendingIntent contentIntent;
    public int color;

    public NotificationBuilder(Context context, String channelId) {
        super(context, channelId);
    }

    public static CharSequence limitLength(CharSequence text) {
        return limitCharSequenceLength(text);
    }

    @Override
    public Notification build() {
        setSmallIcon(notification.icon).setContentTitle(contentTitle).setContentText(contentText)
                .setPriority(priority).setVisibility(visibility).setContentIntent(contentIntent).setColor(color);
        return super.build();
    }
}
