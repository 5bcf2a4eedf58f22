/*
 * Handles the upload notification's cancel button: it starts BlabUploadService with an intent that
 * has no extras, so its onStartCommand runs cleanUp, then cancels the notification with the id the
 * button carried.
 */
package com.galteno.services;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ButtonReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        int id = intent.getIntExtra("notificationId", 0);  // 0 is default

        context.startService(new Intent(context,BlabUploadService.class));

        NotificationManager mgr = (NotificationManager) context.getSystemService(context.NOTIFICATION_SERVICE);
        mgr.cancel(id);
    }
}
