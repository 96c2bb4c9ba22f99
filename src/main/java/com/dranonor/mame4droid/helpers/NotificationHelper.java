/*
 * Shows and removes one status-bar notification that opens the MAME4droid activity when tapped.
 * addNotification fetches the system NotificationManager on first use and caches it for
 * removeNotification to reuse. Both methods address notification id 1, so each new notification
 * replaces the previous one.
 */
package com.dranonor.mame4droid.helpers;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.dranonor.mame4droid.MAME4droid;
import com.dranonor.mame4droid.R;

public class NotificationHelper {

  /**
   * Stays null until the first addNotification call, so calling removeNotification before that
   * does nothing.
   */
  private static NotificationManager notificationManager = null;

  public static void addNotification(Context context, String ticker, String title, String message) {
    if (notificationManager == null) {
      notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    int icon = R.drawable.icon_sb;
    long when = System.currentTimeMillis();

    Intent intent = new Intent(context, MAME4droid.class);

    // Request code 0 together with the same Intent yields the same PendingIntent on every call.
    PendingIntent pend = PendingIntent.getActivity(context, 0, intent, 0);

    Notification notification = new Notification.Builder(context)
            .setSmallIcon(icon)
            .setContentIntent(pend)
            .setContentTitle(title)
            .setContentText(message)
            .setWhen(when)
            .build();

    notification.flags |= Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONGOING_EVENT;

    int SERVER_ID = 1;

    notificationManager.notify(SERVER_ID, notification);
  }

  public static void removeNotification() {
    if (notificationManager != null) {
      notificationManager.cancel(1);
    }
  }

}
