/*
 * Starts LiveAppService on any broadcast it receives unless LiveAppService.isServiceRunning
 * reports it running; the intent's action is never checked.
 */
package com.galteno.chat.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (!LiveAppService.isServiceRunning(context)) {
            context.startService(new Intent(context, LiveAppService.class));
        }
    }
}
