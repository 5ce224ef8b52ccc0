/*
 * Only holds data; sends nothing, unlike NotifyTask.
 */
package notifications;

import android.app.Notification;

/** Adapter: NotificationManagerCompat's side-channel notify task. */
public final class SideChannelTask {
    public final String packageName;
    public final Notification notification;

    public SideChannelTask(String packageName, Notification notification) {
        this.packageName = packageName;
        this.notification = notification;
    }
}
