package com.galteno;

import android.os.Environment;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

import org.jivesoftware.smack.AbstractConnectionListener;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedMessageQueue;

/**
 * Set up for every Robolectric test (and the start) before its Application is created; registered
 * in META-INF/services. The stub server (stubs/server) runs once per JVM on a free port of
 * 127.0.0.1 and is started again on that port with its seed data before each test; the setting
 * galteno.server names it, so URLs the app keeps in statics stay right. The app's singletons and
 * the Realm stand-in's store are emptied, so each test starts as a fresh install (Robolectric
 * gives each test new preferences, databases and files).
 */
public class AppTestSetup implements TestEnvironmentLifecyclePlugin {

    /** Static fields that hold an earlier test's Application, session or connection. */
    private static final String[] STATE = {
            "com.galteno.core.AppPreferences#instance",
            "com.galteno.core.BlabApplication#appComponent",
            "com.galteno.core.BlabApplication#keyboardContext",
            "com.galteno.core.BlabApplication#sessionActive",
            "com.galteno.core.BlabApplication#chatActive",
            "com.galteno.ui.keyboard.ime.keyboardSearch.core.KeyboardSearchView#started",
            "com.galteno.ui.outfitcolor.OutfitPartsRepository#instance",
            "com.galteno.ui.blabdecore.FacesRealmManager#instance",
            "com.galteno.chat.realmdb.ChatRealmManager#instance",
            "com.galteno.chat.xmpp.XmppConnectionManager#instance",
            "com.galteno.chat.service.LiveAppService#running",
            "com.galteno.ui.chat.UserChatActivity#currentChatJid",
            "com.galteno.ui.chat.UserChatActivity#currentChatKey",
            "com.galteno.ui.chat.ChatAudioRecorderActivity#recordingStarted",
            "com.galteno.sticker.models.db.StickerRepository#instance",
            "com.galteno.apicalls.eventmodels.GlobalEvent#mEventBus",
            "com.facebook.AccessToken#current",
            "com.facebook.login.LoginManager#instance",
            "com.google.firebase.iid.FirebaseInstanceId#instance",
            "com.github.hiteshsondhi88.libffmpeg.FFmpeg#instance",
            "com.android.vending.billing.PlayBilling#paidForTests",
            "com.galteno.ui.notification.NotificationVideoPlayer#recording",
            "com.bumptech.glide.request.target.ViewTarget#tagId",
            "com.bumptech.glide.request.target.ViewTarget#isTagUsedAtLeastOnce",
    };

    private static int port;

    @Override
    public void onSetupApplicationState() {
        try {
            // The server's own class, outside Robolectric's sandboxes: one server for the JVM.
            Class<?> server = ClassLoader.getSystemClassLoader().loadClass("com.galteno.stubserver.StubServer");
            synchronized (server) {
                Method start = server.getMethod("start", int.class);
                server.getMethod("stop").invoke(null);
                port = (Integer) start.invoke(null, port);
            }
            System.setProperty("galteno.server", "http://127.0.0.1:" + port);
            // The device's media player takes any clip as one second long, ready at once.
            ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
            // Its shared storage is mounted, as a phone's is.
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
            // The last test's chat connection is closed: left open it would go on taking the user's messages.
            // A sign-in of that test still under way (or a later one) would open it again, as that user and
            // with its listeners, and take the resource of this test's session: then it closes at once.
            Field chat = Class.forName("com.galteno.chat.xmpp.XmppConnectionManager").getDeclaredField("instance");
            chat.setAccessible(true);
            if (chat.get(null) != null) {
                Field connection = chat.getType().getDeclaredField("connection");
                connection.setAccessible(true);
                XMPPTCPConnection open = (XMPPTCPConnection) connection.get(chat.get(null));
                open.addConnectionListener(new AbstractConnectionListener() {
                    @Override
                    public void connected(XMPPConnection again) {
                        open.disconnect();
                    }
                });
                open.disconnect();
                // Such a sign-in then fails and says so on the main thread: that is the last test's, not this one's.
                for (Thread thread : Thread.getAllStackTraces().keySet()) {
                    for (StackTraceElement frame : thread.getStackTrace()) {
                        if (frame.getClassName().startsWith("com.galteno.ui.userprofile.RecordingScreenActivity")) {
                            thread.join(10000);
                            break;
                        }
                    }
                }
                ((ShadowPausedMessageQueue) Shadow.extract(Looper.getMainLooper().getQueue())).reset();
            }
            for (String name : STATE) {
                Field field = Class.forName(name.substring(0, name.indexOf('#'))).getDeclaredField(name.substring(name.indexOf('#') + 1));
                field.setAccessible(true);
                field.set(null, field.getType() == boolean.class ? (Object) false : null);
            }
            Field tables = Class.forName("io.realm.Realm").getDeclaredField("TABLES");
            tables.setAccessible(true);
            synchronized (tables.get(null)) {
                ((Map<?, ?>) tables.get(null)).clear();
            }
            // A click through butterknife shuts its clicks until the main looper runs again, which a
            // test may end before.
            Field clicks = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            clicks.setAccessible(true);
            clicks.set(null, true);
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
