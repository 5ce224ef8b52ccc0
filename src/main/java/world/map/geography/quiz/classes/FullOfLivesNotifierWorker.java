/*
 * WorkManager worker that posts a notification whose title comes from
 * R.string.Full_of_lives_fulloflivesnotifier. Tapping it opens MainMenuActivity in a new, cleared
 * task. The constructor replaces the static channelName and channelDescription with resource
 * strings, and MainMenuActivity reads these when it creates its channel. doWork builds the title
 * and message and passes them to triggerNotification. That method returns without posting when
 * POST_NOTIFICATIONS is not granted; otherwise it uses id 13579 and goes through either
 * NotificationDispatcher's side channel or its manager.
 */
package world.map.geography.quiz.classes;

import android.Manifest;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import notifications.NotificationDispatcher;
import notifications.SideChannelTask;

import world.map.geography.quiz.MainMenuActivity;
import world.map.geography.quiz.R;

public class FullOfLivesNotifierWorker extends Worker {
  /**
   * Static fields, read by MainMenuActivity when it creates the channel. They keep these English
   * defaults until a worker is constructed in the same process.
   */
  public static String channelName = "Full of lives notifications";
  public static String channelDescription = "Notifies when the lives are refilled";

  public FullOfLivesNotifierWorker
      (Context context,
       WorkerParameters params) {


    super(context, params);
    channelName = context.getString(R.string.channel_name_fulloflivesnotifier);
    channelDescription = context.getString(R.string.channel_desc_fulloflivesnotifier);

  }


  @Override
  public final ListenableWorker.Result doWork() {

    Log.d("FullOfLivesNotifierWorker", "doWork(): ");

    String notificationTitle = getApplicationContext()
        .getString(R.string.Full_of_lives_fulloflivesnotifier);
    String notificationMessage = "\u2764\u2764\u2764\u2764\u2764";

    triggerNotification(notificationTitle,notificationMessage,getApplicationContext());

    // Reports success even when the permission check skipped posting, so WorkManager does not
    // retry the work.
    return new ListenableWorker.Result.Success(Data.EMPTY);
  }

  private void triggerNotification(String title, String contentText,
                                  Context context) {

    Log.d("FullOfLivesNotifierWorker"
        , "triggerNotification(): ");
    Intent notificationIntent = new Intent(context, MainMenuActivity.class);

    // NEW_TASK is required to start an activity from a non-activity context. CLEAR_TASK clears any
    // existing task, so the menu opens fresh.
    notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
        | Intent.FLAG_ACTIVITY_CLEAR_TASK);

    // FLAG_IMMUTABLE is mandatory for PendingIntents when targeting API 31 and above.
    PendingIntent intent = PendingIntent.getActivity(context, 0,
        notificationIntent, PendingIntent.FLAG_IMMUTABLE);

    NotificationCompat.Builder notificationBuilder =
        new NotificationCompat.Builder(context, "FULL_OF_LIVES_NOTIFICATION_CHANNEL");

    notificationBuilder.setSmallIcon(R.drawable.ic_language_white_24dp);
    notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher_round));
    notificationBuilder.setContentTitle(title);
    notificationBuilder.setContentText(contentText);
    notificationBuilder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
    notificationBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
    notificationBuilder.setContentIntent(intent);
    notificationBuilder.setAutoCancel(true);
    notificationBuilder.setColor(context.getResources().getColor(R.color.pEmerland));

    NotificationDispatcher notificationManager = new NotificationDispatcher(context);


    // Without POST_NOTIFICATIONS the method returns silently, and the notification already built
    // is discarded.
    if (ContextCompat.checkSelfPermission(getApplicationContext(),
        Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
      return;
    }
    Notification notification = notificationBuilder.build();
    Bundle extras = notification.extras;
    // The side-channel flag is read from the built notification's extras. When it is false, the
    // notification is posted directly with a null tag and id 13579, which replaces any earlier one
    // with the same id.
    boolean mustUseSideChannel = extras != null
        && extras.getBoolean("android.support.useSideChannel");
    if (mustUseSideChannel) {
      SideChannelTask task = new SideChannelTask(
          context.getPackageName(), notification);
      notificationManager.pushSideChannel(task);
      // Posted through the side channel, so drop any regular copy
      notificationManager.manager.cancel(null, 13579);

    } else {
      notificationManager.manager.notify(null, 13579, notification);

    }
  }
}
