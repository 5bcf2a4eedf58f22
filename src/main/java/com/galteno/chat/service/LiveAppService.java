package com.galteno.chat.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.text.TextUtils;

import com.galteno.apicalls.eventmodels.GaltenoEvent;
import com.galteno.apicalls.eventmodels.GlobalEvent;
import com.galteno.chat.notify.IncomingChatListener;
import com.galteno.chat.xmpp.XmppConnectionManager;
import com.galteno.core.AppPreferences;
import com.galteno.core.BlabApplication;

import org.greenrobot.eventbus.Subscribe;
import org.jivesoftware.smack.ReconnectionManager;
import org.jivesoftware.smack.filter.StanzaTypeFilter;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;

import app.logging.Logger;

/**
 * Keeps the chat connection alive while a user is signed in. Started after a chat sign-in and at
 * boot, it signs in with the stored chat credentials, reconnects by itself after a drop and hands
 * every incoming message to IncomingChatListener; each later sign-in ("liveapp.loggedin" or
 * RegisterMessageListener) registers the listener again. Stopping it, at log-out, closes the
 * connection.
 */
public class LiveAppService extends Service {

    private static boolean running = false;

    private IncomingChatListener chatListener;
    /**
     * Set once the service's sign-in has run.
     */
    private volatile XMPPTCPConnection connection;
    /**
     * Set by onDestroy; guarded by this service.
     */
    private boolean destroyed;

    private final BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            registerChatListener();
        }
    };

    public static boolean isServiceRunning(Context context) {
        return running;
    }

    private void registerChatListener() {
        if (connection != null) {
            connection.addAsyncStanzaListener(chatListener, StanzaTypeFilter.MESSAGE);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        running = true;
        chatListener = new IncomingChatListener(this);
        registerReceiver(loginReceiver, new IntentFilter("liveapp.loggedin"));
        GlobalEvent.getDefault().register(this);
    }

    /**
     * Signs in with the stored chat user off the main thread (getConnection does), while a session
     * is stored (as SplashScreen reads it); with none, the service stops.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (TextUtils.isEmpty(AppPreferences.getInstance((BlabApplication) getApplication()).getSignin().getResult().getSessionId())) {
            stopSelf();
            return START_NOT_STICKY;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                final XMPPTCPConnection signedIn = XmppConnectionManager.getInstance().getConnection(LiveAppService.this);
                boolean stale;
                synchronized (LiveAppService.this) {
                    stale = destroyed;
                    if (!stale) {
                        connection = signedIn;
                        ReconnectionManager.getInstanceFor(connection).enableAutomaticReconnection();
                        registerChatListener();
                    }
                }
                if (stale) {
                    if (signedIn != null) {
                        signedIn.disconnect();
                    }
                    return;
                }
                Logger.log("Chat connection: " + XmppConnectionManager.getInstance().getConnectionState(LiveAppService.this));
            }
        }).start();
        return START_STICKY;
    }

    @Subscribe
    public void onMessageEvent(GaltenoEvent.RegisterMessageListener event) {
        if (event != null && event.isToRegistered()) {
            registerChatListener();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        running = false;
        GlobalEvent.getDefault().unregister(this);
        unregisterReceiver(loginReceiver);
        final XMPPTCPConnection signedIn;
        synchronized (this) {
            destroyed = true;
            signedIn = connection;
        }
        if (signedIn != null) {
            signedIn.removeAsyncStanzaListener(chatListener);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    signedIn.disconnect();
                }
            }).start();
        }
    }
}
